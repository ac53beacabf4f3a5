/*
 * Builds the pages of a level briefing in three steps: fetch the raw text, tidy it for the given
 * player, then split it into pages. The text comes from the localised JSON first. The older
 * per-language XML is read only when the JSON gives an empty string. The country argument is
 * passed on to both sources as the language index.
 */
package com.brarorio.pixelsoldiers.level.briefing;

public class BriefingFacade {

    private BriefingPageDivider pageDivider = new BriefingPageDivider();
    private BriefingFormatter briefingFormatter = new BriefingFormatter();

    public String[] getBriefingString(int country, String levelName, int playerCountry, String atrString) {
        String briefingRaw = getBriefingFromFile(country, levelName, atrString);
        String briefingFormatted = briefingFormatter.tidyString(briefingRaw, playerCountry);
        String[] briefingList = pageDivider.getPagesListFromBriefingString(briefingFormatted);

        return briefingList;
    }

    private String getBriefingFromFile(int country, String levelName, String atrString) {
        String briefing = getBriefingAssetFromJson(country, levelName, atrString);
        // An empty JSON result triggers the XML fallback; whatever the XML returns, including "",
        // is used as is.
        if (briefing == null) return "";
        if (briefing.contentEquals("")) briefing = getBriefingAssetFromOldXml(country, levelName, atrString);
        return briefing;
    }

    private String getBriefingAssetFromJson(int country, String levelName, String atrString) {
        BriefingAssetsFromLocalisedJson assetJson = new BriefingAssetsFromLocalisedJson();
        return assetJson.getBriefingText(levelName, country, atrString);
    }

    private String getBriefingAssetFromOldXml(int country, String levelName, String atrString) {
        BriefingAssetsFromOldBriefingXml assetXml = new BriefingAssetsFromOldBriefingXml();
        return assetXml.getBriefingText(levelName, country, atrString);
    }

}
