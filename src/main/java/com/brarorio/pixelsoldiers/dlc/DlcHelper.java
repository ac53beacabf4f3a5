/*
 * Connects the game's DLC campaigns to in-app billing in the platform handler, keyed by each
 * campaign's SKU and the game's public key. A buy request remembers the chosen campaign in curDLC
 * and passes its SKU on. The outcome comes back later through two flag objects on the platform
 * handler, which update polls. Each flag is cleared after it is acted on, so a payment result's
 * message box is shown once. SKU and price helpers scan the current game's campaign list, looking
 * only at DLC campaigns.
 */
package com.brarorio.pixelsoldiers.dlc;

import com.brarorio.game.campaigns.Campaign;
import com.brarorio.game.campaigns.DlcCampaign;
import com.brarorio.game.games.PsGame;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.PlatformHandler;
import com.brarorio.pixelsoldiers.state.message.MsgBox;

import java.util.ArrayList;

public class DlcHelper {

    private PsGame psGame;
    /**
     * Last campaign picked by getInfoMessage or buyInAppPurchaseRequest; while it is null,
     * getCurrentDlcSku yields an empty string.
     */
    private DlcCampaign curDLC = null;
    private DlcResultText dlcResultText = new DlcResultText();
    /**
     * Becomes true the first time checkPreviousPurchaseFlowCompleted finds a previous-purchase
     * check ready, and is never cleared in this class.
     */
    private boolean isHasCheckedAtLeastOnceForDlcAndReceivedTheResult = false;

    public String getInfoMessage(int campaignIndex) {
        // Also replaces curDLC, so info lookups and buy requests share the same remembered
        // campaign.
        curDLC = getDlcFromCampaign(campaignIndex);
        return curDLC.getInfoMessage();
    }

    public DlcHelper(PsGame psGame){
        this.psGame = psGame;
    }

    public void setup() {
        GameJP.getPlatformHandler().setupInAppPurchases(psGame.getBase64EncodedPublicKey());
    }

    public boolean isHasCheckedAtLeastOnceForDlcAndReceivedTheResult() {
        return isHasCheckedAtLeastOnceForDlcAndReceivedTheResult;
    }
    private void showInAppPurchaseResultMsgBox(PaymentProcessResult paymentProcessResult) {
        MsgBox msgBox;
        msgBox = new MsgBox(dlcResultText.getText(paymentProcessResult));
        msgBox.setMsgBoxType(0);
        MsgBox.addStaticMessageBox(msgBox);
    }
    private DlcCampaign getDlcFromCampaign(int campaignIndex) {
        // The cast requires the index to name a DLC campaign; any other Campaign type throws
        // ClassCastException.
        return (DlcCampaign) psGame.getCampaign(campaignIndex);
    }
    public void refreshPurchases() {
        GameJP.getPlatformHandler().refreshPurchases(psGame.getBase64EncodedPublicKey());
    }
    private String getCurrentDlcSku() {
        if (curDLC == null) {
            return "";
        } else {
            return curDLC.getSku();
        }
    }
    public void buyInAppPurchaseRequest(int campaignIndex) {
        curDLC = getDlcFromCampaign(campaignIndex);
        GameJP.getPlatformHandler().buyDLCUserRequest(getCurrentDlcSku());
    }

    public void update() {
        // Both checks clear their flag after acting, so each completed payment shows its message
        // box only once, however often update runs.
        checkInAppPurchaseFlowCompleted();
        checkPreviousPurchaseFlowCompleted();
    }
    // Marks that the platform has finished checking for previous dlc purchases
    private void checkPreviousPurchaseFlowCompleted(){
        PlatformHandler platformHandler  = GameJP.getPlatformHandler();
        LastPreviouslyPurchasedResult lastPreviouslyPurchasedResult = platformHandler.lastPreviouslyPurchasedResult;
        if(lastPreviouslyPurchasedResult.isReadyToBeRead()) {
            isHasCheckedAtLeastOnceForDlcAndReceivedTheResult = true;
            lastPreviouslyPurchasedResult.setLastResultRead();
        }
    }
    private void checkInAppPurchaseFlowCompleted(){
        PlatformHandler platformHandler  = GameJP.getPlatformHandler();
        // Show result of purchase:
        LastPaymentProcessResult lastPaymentProcessResult = platformHandler.lastPaymentProcessResult;
        if (lastPaymentProcessResult.isReadyToBeRead()) {
            showInAppPurchaseResultMsgBox(lastPaymentProcessResult.getLastPurchaseResult());
            // reset also puts the stored result back to NO_RESULT, leaving nothing to show until
            // the platform side raises the flag again.
            lastPaymentProcessResult.reset();
        }
    }
    public ArrayList<String> getSKUStringsForCurrentGame(){
        ArrayList<Campaign> campaignsList = GameJP.getPsGame().getCampaigns();
        ArrayList<String> skuList = new ArrayList<String>();
        String sku;
        for(int i = 0; i < campaignsList.size(); i++){
            // Only DLC campaigns contribute, in campaign-list order; a SKU shared by two campaigns
            // appears twice.
            if (psGame.isDlcCampaign(campaignsList.get(i))) {
                sku = ((DlcCampaign) campaignsList.get(i)).getSku();
                skuList.add(sku);
            }
        }
        return skuList;
    }

    // set the price of every dlc campaign with the given sku:
    public void setPriceOfDlcForSku(String sku, String priceString) {
        ArrayList<Campaign> campaignsList = GameJP.getPsGame().getCampaigns();
        Campaign campaign;
        for (int i = 0; i < campaignsList.size(); i++) {
            campaign = campaignsList.get(i);
            if (psGame.isDlcCampaign(campaign)) {
                DlcCampaign dlcCampaign = (DlcCampaign) campaign;
                // There is no early exit, so every DLC campaign whose SKU matches gets the price,
                // unlike getPriceOfDlcFromSku, which stops at the first match.
                if (dlcCampaign.getSku().contentEquals(sku)) {
                    dlcCampaign.setPrice(priceString);
                }
            }
        }
    }
    public String getPriceOfDlcFromSku(String sku) {
        ArrayList<Campaign> campaignsList = GameJP.getPsGame().getCampaigns();
        Loggy.Log("getPrice for campaignsList.size() " + campaignsList.size());


        Campaign campaign;
        for (int i = 0; i < campaignsList.size(); i++) {
            campaign = campaignsList.get(i);
            if (psGame.isDlcCampaign(campaign)) {

                DlcCampaign dlcCampaign = (DlcCampaign) campaign;
                if (dlcCampaign.getSku().contentEquals(sku)) {
                    Loggy.Log("getPrice for FOUND SKU and its price is " + dlcCampaign.getPrice());
                    return dlcCampaign.getPrice();
                }
            }
        }
        // Reached when no DLC campaign has the SKU.
        return "";
    }
    public String getPrice(int campaignIndex) {
        Campaign campaign = GameJP.getPsGame().getCampaign(campaignIndex);
        // A campaign that is not DLC has no price and yields an empty string.
        if(psGame.isDlcCampaign(campaign)){
            DlcCampaign dlcCampaign = (DlcCampaign) campaign;
            return dlcCampaign.getPrice();
        } else {
            return "";
        }
    }
}
