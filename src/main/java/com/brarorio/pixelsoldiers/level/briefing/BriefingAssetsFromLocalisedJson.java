/*
 * Looks up a briefing string in the parsed strings JSON by walking three levels: a worksheet named
 * "Briefings " plus the game name, then the level name, then the attribute name joined to the
 * language's suffix. If any of the three levels is missing, the result is an empty string rather
 * than null.
 */
package com.brarorio.pixelsoldiers.level.briefing;

import com.badlogic.gdx.utils.JsonValue;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.settings.languages.Language;
import com.brarorio.pixelsoldiers.xml.game.GameXml;

class BriefingAssetsFromLocalisedJson {

    private String getBriefingsWorkSheetName() {
        return "Briefings " + GameXml.getGameName();
    }

    String getBriefingText(String levelName, int curLanguageIndex, String atrString) {
        JsonValue levelStats = Assets.stringsXmlJson.get(getBriefingsWorkSheetName());
        if (levelStats != null) levelStats = levelStats.get(levelName);
        if (levelStats != null) levelStats = levelStats.get(getAttributeText(curLanguageIndex, atrString));

        if (levelStats != null) return levelStats.asString();
        else return "";
    }

    /**
     * The key is the attribute followed by the suffix of the language at this index, e.g.
     * attribute "order" and suffix S give "order" + S.
     */
    private String getAttributeText(int curLanguageIndex, String atrString) {
        return atrString + Language.LANGUAGES[curLanguageIndex].getSuffix();
    }

}
