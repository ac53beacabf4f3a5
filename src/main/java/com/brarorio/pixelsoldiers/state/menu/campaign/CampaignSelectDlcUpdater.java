/*
 * Keeps the campaign-select button labels in step with store data. checkForOwnedCampaigns asks the
 * DLC helper to refresh purchases. update, meant for the update loop, rewrites each campaign
 * button from the helper's prices and each campaign's activation state.
 */
package com.brarorio.pixelsoldiers.state.menu.campaign;

import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.dlc.CampaignsPurchased;

/**
 * Can be updated in update loop to make button text change when a user purchases a new campaign.
 */
class CampaignSelectDlcUpdater {
    void checkForOwnedCampaigns() {
        GameJP.getDlcHelper().refreshPurchases();
    }

    public void update(MenuState_State_CampaignSelect_Table campaignTable){
        // Order matters: a campaign that has a price but is already activated first gets its price
        // text, then the second pass switches it to the select text and enables it, so owned
        // campaigns end up selectable.
        updateButtonTextForUnpurchasedCampaignsWithPriceTag(campaignTable);
        updateButtonTextForCampaignsThatMayHaveBeenBoughtSinceLastUpdate(campaignTable);
    }

    private void updateButtonTextForUnpurchasedCampaignsWithPriceTag(MenuState_State_CampaignSelect_Table campaignTable) {
        for(int i = 0; i < GameJP.getPsGame().getNumCampaigns(); i++){
            // An empty price string leaves that campaign's text unchanged.
            if(!GameJP.getDlcHelper().getPrice(i).isEmpty()){
                campaignTable.setButtonAsPurchasableCampaignButtonWithPriceTag(i, GameJP.getDlcHelper().getPrice(i));
            }
        }
    }

    private void updateButtonTextForCampaignsThatMayHaveBeenBoughtSinceLastUpdate(MenuState_State_CampaignSelect_Table campaignTable) {
        for(int i = 0; i < GameJP.getPsGame().getNumCampaigns(); i++){
            if(CampaignsPurchased.isCampaignActivated(i)){
                campaignTable.setButtonAsSelectableCampaignButton(i);
            }

        }
    }
}
