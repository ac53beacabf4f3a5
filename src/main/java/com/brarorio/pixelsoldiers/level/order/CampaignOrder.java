/*
 * Answers questions about one country's level order in a campaign. Every call rebuilds all
 * countries' orders for that campaign through a new CampaignOrderBuilder, then picks the entry at
 * index countryType. Name lookups return the first matching index, or 0 when nothing matches, so a
 * missing name looks the same as the first level.
 */
package com.brarorio.pixelsoldiers.level.order;

import com.brarorio.pixelsoldiers.GameJP;

import java.util.List;

public class CampaignOrder {

    public CampaignOrder() {
        super();
    }

    public String[] getOrder(int campaignLevel, int countryType) {
        CampaignOrderBuilder b = new CampaignOrderBuilder();
        b.build(campaignLevel);
        List<String[]> campaign = b.getOrder();
        return campaign.get(countryType);
    }

    /**
     * Searches campaigns 0 to numCampaigns-1 in order and returns the name's position within the
     * first campaign that contains it. Which campaign matched is not returned.
     */
    public int getLevelNumFromStringInAnyCampaign(int countryType, String mapName) {
        int numCampaigns = GameJP.getPsGame().getNumCampaigns();
        for (int i = 0; i < numCampaigns; i++) {
            String[] campaign = getOrder(i, countryType);
            for (int x = 0; x < campaign.length; x++) {
                if (mapName.contentEquals(campaign[x]))
                    return x;
            }
        }
        return 0;
    }

    public int getLevelOrderNumber(int campaignLevel, int countryType, String mapName) {
        String[] campaign = getOrder(campaignLevel, countryType);
        for (int x = 0; x < campaign.length; x++) {
            if (mapName.contentEquals(campaign[x]))
                return x;
        }
        return 0;
    }

    public int getNumLevelsInThisCampaign(int campaignLevel, int countryType) {
        String[] campaign = getOrder(campaignLevel, countryType);
        return campaign.length;
    }

    /**
     * An empty order gives an empty string. Otherwise levelNum must lie within 0 to length-1.
     */
    public String getLevelName(int campaignLevel, int countryType, int levelNum) {
        String[] campaign = getOrder(campaignLevel, countryType);
        if (campaign.length == 0)
            return "";
        return campaign[levelNum];
    }

    public String getFirstLevel(int campaignLevel, int countryType) {
        return getLevelName(campaignLevel, countryType, 0);
    }

}
