/*
 * Keeps one VictorySpritesCampaign per campaign plus a default set, and answers requests for the
 * victory soldier, weapon and flag sprites of the active campaign. load() creates one set per
 * campaign the game reports and fills each one from its "Campaign<i>" folder suffix. If that load
 * throws, the set is reloaded from the default folder instead. Each getter uses the default set
 * when CampaignActive reports an id outside the list.
 */
package com.brarorio.pixelsoldiers.assets.victory;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.settings.CampaignActive;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;

import java.util.ArrayList;

public class VictorySprites {

    private final ArrayList<VictorySpritesCampaign> victorySpritesCampaign;
    private final VictorySpritesCampaign victorySpritesCampaignDefault;

    public VictorySprites(){
        victorySpritesCampaign = new ArrayList<>();
        // The default set exists from construction, but its arrays are filled only in load().
        victorySpritesCampaignDefault = new VictorySpritesCampaign();
    }

    public void load() {
        int numCampaigns = GameJP.getPsGame().getNumCampaigns();
        for (int i = 0; i < numCampaigns; i++) {
            // Entries are appended without clearing the list first.
            victorySpritesCampaign.add(new VictorySpritesCampaign());
        }

        victorySpritesCampaignDefault.load("");
        for (int i = 0; i < victorySpritesCampaign.size(); i++) {
            try {
                // For i = 2 the suffix is "Campaign2", giving paths such as
                // "units/<country>/VictoryCampaign2/0".
                victorySpritesCampaign.get(i).load("Campaign" + i);
            } catch (Exception e) {
                // Any exception makes the same set reload from the plain "Victory" folder, which
                // gives it new arrays.
                victorySpritesCampaign.get(i).load("");
            }
        }
    }

    public void dispose() {
        victorySpritesCampaignDefault.dispose();
        for (int i = 0; i < victorySpritesCampaign.size(); i++) {
            victorySpritesCampaign.get(i).dispose();
        }
    }


    public AnimateSprite getVictorySoldierSprite(int countryID) {
        int campaignID = CampaignActive.getCampaign();
        // For example, with 3 campaigns an id of -1 or 3 uses the default set, and ids 0 to 2 use
        // their own set.
        if (campaignID < 0 || campaignID >= victorySpritesCampaign.size()) {
            return victorySpritesCampaignDefault.getVictorySoldierSprite(countryID);
        }
        return victorySpritesCampaign.get(CampaignActive.getCampaign()).getVictorySoldierSprite(countryID);
    }

    public Sprite getVictorySoldierWeaponSprite(int countryID) {
        int campaignID = CampaignActive.getCampaign();
        if (campaignID < 0 || campaignID >= victorySpritesCampaign.size()) {
            return victorySpritesCampaignDefault.getVictorySoldierWeaponSprite(countryID);
        }
        return victorySpritesCampaign.get(campaignID).getVictorySoldierWeaponSprite(countryID);
    }

    public Sprite getVictoryFlagSprite(int countryID) {
        int campaignID = CampaignActive.getCampaign();
        if (campaignID < 0 || campaignID >= victorySpritesCampaign.size()) {
            return victorySpritesCampaignDefault.getVictoryFlagSprite(countryID);
        }
        return victorySpritesCampaign.get(campaignID).getVictoryFlagSprite(countryID);
    }
}
