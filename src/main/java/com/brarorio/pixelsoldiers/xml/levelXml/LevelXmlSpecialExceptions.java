/*
 * Applies a level element's "special" value to a LevelXml. The value is split into items by the
 * semicolon helper, and each item is offered to every handler in a fixed list. A handler changes
 * the level only when the item holds its marker.
 */
package com.brarorio.pixelsoldiers.xml.levelXml;

import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.pixelsoldiers.xml.XmlCommonKt;

import java.util.ArrayList;

/**
 * Add an extra atributes to LevelXml objects which have more complex/ less regular data.
 */

class LevelXmlSpecialExceptions {
    private ArrayList<Specials> specialsArrayList;

    LevelXmlSpecialExceptions() {
        specialsArrayList = new ArrayList<>();
    }

    private void addExceptions() {
        specialsArrayList = new ArrayList<>();
        specialsArrayList.add(new SpecialAiStance());
        specialsArrayList.add(new SpecialDisplayName());
        specialsArrayList.add(new SpecialDisplayNameCountry());
        specialsArrayList.add(new SpecialVpThreshold());
        specialsArrayList.add(new SpecialScale());
        specialsArrayList.add(new SpecialCampaignOrder());
        specialsArrayList.add(new SpecialAiOnlyList());
        specialsArrayList.add(new SpecialHideLevel());
        specialsArrayList.add(new SpecialTeamColour());
        specialsArrayList.add(new SpecialDlcSandboxLevel());
    }

    void setSpecials(LevelXml levelXml, XmlReader.Element levelElement) {
        // The handler list is rebuilt on every call, so each level gets fresh handler objects.
        addExceptions();

        String specialFieldContentString = getSpecialFieldContentString(levelElement);
        String[] specialItems = XmlCommonKt.divideSemiColonSeparatedStringIntoStringList(specialFieldContentString);

        // Items are applied in order, so when two items set the same field the later one wins.
        for (int specialIndex = 0; specialIndex < specialItems.length; specialIndex++) {
            String exception = specialItems[specialIndex];
            for (int i = 0; i < specialsArrayList.size(); i++) {
                specialsArrayList.get(i).adaptLevelXml(levelXml, exception);
            }
        }
    }

    private String getSpecialFieldContentString(XmlReader.Element levelElement) {
        return levelElement.get("special", "");
    }

    /**
     * Returns the text after the last occurrence of the identifier, up to the end, or an empty
     * string when the identifier is absent. For example, identifier DLC= in item DLC=abc gives
     * abc.
     */
    public static String getInfo(String identifier, String fullString) {
        String info = "";
        if (fullString.contains(identifier)) {
            info = (String) fullString.subSequence(fullString.lastIndexOf(identifier) + identifier.length(), fullString.length());
        }

        return info;
    }
}
