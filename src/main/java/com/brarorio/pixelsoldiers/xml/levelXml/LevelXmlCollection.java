/*
 * Keeps the static list of every loaded level of all types and answers lookups on it by id, name,
 * campaign position and type. LevelXmlListBuilder fills the list, either from the game's XML and
 * op map files or from a list handed in by tests, and custom maps may then be appended. Lookups
 * scan in list order and return the first match, so the build order decides which level wins when
 * two share an id or name. Order building is handed to LevelOrderFromXml, which reads the same
 * list.
 */
package com.brarorio.pixelsoldiers.xml.levelXml;

import com.brarorio.pixelsoldiers.level.custommap.AssetsCustomMaps;
import com.brarorio.pixelsoldiers.level.custommap.CustomMap;
import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType;

import java.util.ArrayList;

public class LevelXmlCollection {
    /**
     * Null until it is built, set, or first read through getLevelXmls. Methods that read the field
     * directly need the list built first.
     */
    static ArrayList<LevelXml> levelXmls;

    public static void buildLevelXmlsFromDatabase() {
        LevelXmlListBuilder levelXmlListBuilder = new LevelXmlListBuilder();
        levelXmlListBuilder.buildLevelXmls();
    }

    public static void setLevelXmlsForTests(ArrayList<LevelXml> Levels) {
        LevelXmlListBuilder levelXmlListBuilder = new LevelXmlListBuilder();
        // The given list becomes the collection itself, not a copy, so later changes the test
        // makes to it show up here.
        levelXmlListBuilder.setLevelXmlsForTests(Levels);
    }

    /**
     * Appends one level per custom map in AssetsCustomMaps. A later build replaces the whole list,
     * so call this after building; calling it twice adds each map twice.
     */
    public static void addCustomMapsToLevelXmls() {
        ArrayList<CustomMap> customMaps = AssetsCustomMaps.customMaps;
        for (int i = 0; i < customMaps.size(); i++) {
            LevelXml levelXml = LevelXmlFactory.getLevelXmlCustomMap(customMaps.get(i));
            levelXmls.add(levelXml);
        }
    }

    public static LevelXml getLevelXmlFromIdSandbox(int levelId) {
        return getLevelXmlFromId(levelId, LevelType.SANDBOX);
    }

    public static LevelXml getLevelXmlFromIdOpBattleMap(int levelId) {
        return getLevelXmlFromId(levelId, LevelType.OP_BATTLE);
    }

    public static LevelXml getLevelXmlFromIdCampaign(int levelId) {
        return getLevelXmlFromId(levelId, LevelType.CAMPAIGN_SINGLE_BATTLE);
    }

    /**
     * Matches both id and type, since the list mixes all level types. Returns null when nothing
     * matches.
     */
    private static LevelXml getLevelXmlFromId(int levelId, LevelType levelType) {
        for (int i = 0; i < levelXmls.size(); i++) {
            LevelXml levelXml = levelXmls.get(i);
            if (levelXml.getLevelId() == levelId && levelType == levelXml.getLevelType()) {
                return levelXml;
            }
        }
        return null;
    }

    private static LevelXml getLevelXmlFromCampaign(int country, int campaignNum, int orderInCampaignForCountry) {
        for (int i = 0; i < levelXmls.size(); i++) {
            LevelXml levelXml = levelXmls.get(i);
            if (levelXml.getCampaign() == campaignNum
                && (levelXml.getLevelType() == LevelType.CAMPAIGN_SINGLE_BATTLE
                && isAtOrderInCountrysCampaign(levelXml, orderInCampaignForCountry, country))) {
                return levelXml;
            }
        }
        return null;
    }

    public static boolean isAtOrderInCountrysCampaign(LevelXml levelXml, int levelOrderNum, int country) {
        // Scans the level's per-country order entries for one with this country and this position.
        for (int orderCount = 0; orderCount < levelXml.getOrderSize(); orderCount++) {
            OrderInCampaign order = levelXml.getOrder().get(orderCount);
            if (order.country == country && order.orderInCampaignForThisCountry == levelOrderNum){
                return true;
            }
        }

        return false;
    }

    public static LevelXml getLevelXmlFromLevelString(String levelName, LevelType levelType) {
        ArrayList<LevelXml> levelXmls = getLevelXmls();
        for (int i = 0; i < levelXmls.size(); i++) {
            LevelXml levelXml = levelXmls.get(i);
            // Matches the name by exact content and also the type. This method reads through
            // getLevelXmls, so an unbuilt collection yields null.
            if (levelXml.getLevelName().contentEquals(levelName) && levelType == levelXml.getLevelType()) {
                return levelXml;
            }
        }
        return null;
    }

    public static String[] getCampaignOrder(int campaignNum, int country) {
        return LevelOrderFromXml.getCampaignOrder(campaignNum, country);
    }

    public static LevelOrderList getSandboxOrder() { return LevelOrderFromXml.getLevelXmlOrderList(LevelType.SANDBOX); }

    public static LevelOrderList getOpMapOrder() { return LevelOrderFromXml.getLevelXmlOrderList(LevelType.OP_BATTLE); }

    static ArrayList<LevelXml> getLevelXmls() {
        if (levelXmls == null) {
            levelXmls = new ArrayList<>();
        }
        return levelXmls;
    }

    static int getHighestLevelId() {
        // Takes the maximum id over all types, starting from 0, so an empty list or all-negative
        // ids give 0.
        int highestLevelId = 0;
        for (int i = 0; i < getLevelXmls().size(); i++) {
            LevelXml levelXml = getLevelXmls().get(i);
            if (levelXml.getLevelId() > highestLevelId) {
                highestLevelId = levelXml.getLevelId();
            }
        }
        return highestLevelId;
    }

    public static String getFirstLevel(int country, int campaign){
        // Position 0 is the first level of a country's campaign. An empty string is returned when
        // there is none.
        LevelXml levelXml = getLevelXmlFromCampaign(country, campaign, 0);
        if (levelXml != null)
            return levelXml.getLevelName();
        else
            return "";
    }

    public static ArrayList<LevelXml> getLevelXmlsCampaign() {
        return getLevelXmls(LevelType.CAMPAIGN_SINGLE_BATTLE);
    }

    public static ArrayList<LevelXml> getLevelXmlsOp() {
        return getLevelXmls(LevelType.OP_BATTLE);
    }

    /**
     * Returns a new list of the levels of this type, in collection order.
     */
    private static ArrayList<LevelXml> getLevelXmls(LevelType levelType) {
        ArrayList<LevelXml> levelXmlsCampaign = new ArrayList<>();
        for (int i = 0; i < levelXmls.size(); i++) {
            LevelXml levelXml = levelXmls.get(i);
            if (levelXml.getLevelType() == levelType) {
                levelXmlsCampaign.add(levelXml);
            }
        }
        return levelXmlsCampaign;
    }
}
