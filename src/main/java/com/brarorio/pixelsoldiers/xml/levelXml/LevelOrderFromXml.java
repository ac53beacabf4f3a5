/*
 * Builds ordered lists of levels from the loaded level collection. Campaign orders are built per
 * campaign number and country, and sandbox or op battle orders per level type. Campaign orders are
 * turned into arrays of level names and cached in a static list keyed by campaign and country, so
 * later calls return the same array without scanning again. Sandbox and op battle lists are
 * rebuilt on every call. Every lookup reads LevelXmlCollection, so levels must be loaded there
 * first.
 */
package com.brarorio.pixelsoldiers.xml.levelXml;

import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType;

import java.util.ArrayList;

/**
 * Owns methods related to getting the order of levels to be loaded.
 *
 * Campaign orders are built once per campaign and country and then kept as arrays of level names.
 */

class LevelOrderFromXml {

    /**
     * Cache of built campaign orders, created on first use. Entries are only added, and a pair is
     * added only after its lookup fails, so each campaign and country pair has at most one entry.
     */
    private static ArrayList<LevelXmlCampaignOrder> campaignOrderList;

    static String[] getCampaignOrder(int campaignNum, int country) {
        if (campaignOrderList == null) {
            campaignOrderList = new ArrayList<>();
        }

        // A missing pair is built once. Later calls return the cached array object itself, so a
        // change a caller makes to it is seen by every later caller.
        if (!isCampaignOrderExist(campaignNum, country)) {
            createCampaignOrder(buildCampaignOrder(campaignNum, country), campaignNum, country);
        }

        return getCampaignOrderElement(campaignNum, country).order;
    }

    private static void createCampaignOrder(String[] order, int campaignNum, int country) {
        LevelXmlCampaignOrder campaignOrder = new LevelXmlCampaignOrder(order, campaignNum, country);
        campaignOrderList.add(campaignOrder);
    }

    private static boolean isCampaignOrderExist(int campaignNum, int country) {
        return getCampaignOrderElement(campaignNum, country) != null;
    }

    /**
     * Linear scan that returns the first entry whose country and campaign both match, or null when
     * none does.
     */
    private static LevelXmlCampaignOrder getCampaignOrderElement(int campaignNum, int country) {
        for (int campaignOrderNum = 0; campaignOrderNum < campaignOrderList.size(); campaignOrderNum++) {
            LevelXmlCampaignOrder campaignOrder = campaignOrderList.get(campaignOrderNum);
            if (campaignOrder.country == country && campaignOrder.campaignNum == campaignNum) {
                return campaignOrder;
            }
        }

        return null;
    }

    private static String[] buildCampaignOrder(int campaignNum, int country) {
        return getLevelXmlOrderListForCampaign(campaignNum, country).getAsArrayOfStrings();
    }

    private static LevelXml[] convertArrayListToArrayLevelXml(ArrayList<LevelXml> levelArrayList) {
        LevelXml[] arrayOfOrder = new LevelXml[levelArrayList.size()];

        for (int i = 0; i < levelArrayList.size(); i++) {
            arrayOfOrder[i] = levelArrayList.get(i);
        }

        return arrayOfOrder;
    }

    // CAMPAIGN
    static LevelOrderList getLevelXmlOrderListForCampaign(int campaignNum, int country) {
        LevelOrderList levelOrderList = new LevelOrderList();

        int orderSize = LevelXmlCollection.getHighestLevelId();
        ArrayList<LevelXml> levelXmlsCopy = LevelXmlCollection.getLevelXmls();
        // Order slots run from 0 up to one below the highest level id over all loaded levels. For
        // each slot, the first level in collection order that is a campaign battle of this
        // campaign holding that slot for the country is added, and slots with no such level are
        // skipped. Example: levels at orders 0 and 2 for country 1 give a two-entry list with no
        // gap.
        for (int levelOrderNum = 0; levelOrderNum < orderSize; levelOrderNum++) {
            for (int mapCount = 0; mapCount < levelXmlsCopy.size(); mapCount++) {
                LevelXml levelXml = levelXmlsCopy.get(mapCount);
                if (isNextCampaignMapToAdd(levelXml, levelOrderNum, country, campaignNum)) {
                    levelOrderList.add(levelXml);
                    break;
                }
            }
        }

        return levelOrderList;
    }

    // SANDBOX AND OP BATTLE
    static LevelOrderList getLevelXmlOrderList(LevelType levelType) {
        LevelOrderList levelOrderList = new LevelOrderList();

        int orderSize = LevelXmlCollection.getHighestLevelId();
        ArrayList<LevelXml> XmlLevels = LevelXmlCollection.getLevelXmls();
        // Here the slot is the level id itself, running from 0 up to and including the highest id,
        // so levels come out sorted by id. When two levels of the type share an id, only the first
        // in the collection is kept.
        for (int levelOrderNum = 0; levelOrderNum <= orderSize; levelOrderNum++) {
            for (int mapCount = 0; mapCount < XmlLevels.size(); mapCount++) {
                LevelXml levelXml = XmlLevels.get(mapCount);
                if (isNextMapToAdd(levelXml, levelOrderNum, levelType)) {
                    levelOrderList.add(levelXml);
                    break;
                }
            }
        }

        return levelOrderList;
    }

    private static boolean isNextMapToAdd(LevelXml levelXml, int levelOrderNum, LevelType levelType) {
        return levelType == levelXml.getLevelType() && levelXml.getLevelId() == levelOrderNum;
    }

    private static boolean isNextCampaignMapToAdd(LevelXml levelXml, int levelOrderNum, int country, int campaignNum){
        return (LevelXmlCollection.isAtOrderInCountrysCampaign(levelXml, levelOrderNum, country)
            && (levelXml.getLevelType() == LevelType.CAMPAIGN_SINGLE_BATTLE && levelXml.getCampaign() == campaignNum));
    }
}
