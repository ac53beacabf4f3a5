package com.brarorio.pixelsoldiers.dlc;

import com.brarorio.pixelsoldiers.GameJP;

import java.util.HashSet;

/**
 * The DLC campaigns activated in this run, by campaign index. Nothing is saved: the platform
 * reports the owned purchases again at every start, resume and restore, and each verified one is
 * activated here. A campaign that is not DLC is always activated.
 */
public class CampaignsPurchased {

    private static final HashSet<Integer> activatedCampaigns = new HashSet<Integer>();

    public static void setCampaignActivated(int campaignIndex) {
        activatedCampaigns.add(campaignIndex);
    }

    public static boolean isCampaignActivated(int campaignIndex) {
        if (!GameJP.getPsGame().isDlcCampaign(campaignIndex)) {
            return true;
        }
        return activatedCampaigns.contains(campaignIndex);
    }

    /**
     * An sku that no DLC campaign has, such as the "" of free content, resolves to the first
     * campaign, which is free in every game.
     */
    public static boolean isCampaignActivated(String sku) {
        return isCampaignActivated(GameJP.getPsGame().getCampaignIntFromSku(sku));
    }
}
