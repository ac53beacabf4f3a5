/*
 * Holds the selected campaign as a static index starting at 0; it can be set directly or from a
 * Campaign object through the campaign manager. increaseCampaign steps to the next index and wraps
 * to 0 past the last: with 3 campaigns, index 2 becomes 0.
 */
package com.brarorio.pixelsoldiers.settings;

import com.brarorio.game.campaigns.Campaign;
import com.brarorio.pixelsoldiers.GameJP;

public class CampaignActive {
    private static int campaign = 0;

    public static int getCampaign() {
        return campaign;
    }
    public static void setCampaign(Campaign campaign) {
        CampaignActive.campaign = GameJP.getPsGame().campaignManager.getCampaignIntFromCampaign(campaign);
    }
    public static void setCampaign(int campaignI) {
        campaign = campaignI;
    }

    public static void increaseCampaign() {
        int campaigns = GameJP.getPsGame().getNumCampaigns();
        int newCampaignInt = getCampaign() + 1;

        if(newCampaignInt >= campaigns) {
            newCampaignInt = 0;
        }

        setCampaign(newCampaignInt);
    }

    public static void resetToFirstCampaign() {
        setCampaign(getFirstCampaign());
    }

    public static int getFirstCampaign() {
        return 0;
    }
}
