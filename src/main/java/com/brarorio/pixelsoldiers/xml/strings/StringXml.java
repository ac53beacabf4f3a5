/*
 * Builds a static table of localized strings from the strings JSON and looks up texts by tag in
 * the current language. buildXmls must run before get. It keeps one text per language index and
 * drops entries whose GAME field excludes this game.
 */
package com.brarorio.pixelsoldiers.xml.strings;

import com.badlogic.gdx.utils.JsonValue;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.settings.languages.Language;
import com.brarorio.pixelsoldiers.settings.languages.languagetextholders.TextParserJp;
import com.brarorio.pixelsoldiers.xml.game.GameXml;

import java.util.ArrayList;

public class StringXml {
    private static final String CHILD_ELEMENT_NAME = "strings";
    private static final String TAG_NAME = "tag";
    public static final String NULL_TEXT = "null";

    private static ArrayList<StringXml> stringXmls;

    private String tag;
    private ArrayList<String> texts;

    public static void buildXmls(){
        stringXmls = new ArrayList<StringXml>();

        JsonValue childrenElements = Assets.stringsXmlJson.get(CHILD_ELEMENT_NAME);
        for (int i=0; i < childrenElements.size; i++) {
            StringXml stringXml = new StringXml();
            JsonValue xmlElement = childrenElements.get(i);
            stringXml.tag = getTagWithoutSuffix(xmlElement.name);
            stringXml.texts = new ArrayList<String>();
            for (int j=0; j < Language.MAX_LANGUAGES; j++){
                String languageTwoLetter = Language.getTwoLetterCode(j);
                // Missing translations fall back to the first language, which itself falls back to the tag
                String fallbackText = Language.getTwoLetterCode(0);
                // For the first language the fallback key is "null", so the default becomes the
                // tag unless the element defines that key.
                if (j==0) fallbackText = "null";
                String defaultText = xmlElement.getString(fallbackText, stringXml.tag);
                defaultText = TextParserJp.parse(defaultText);
                String text = xmlElement.getString(languageTwoLetter, defaultText);
                text = TextParserJp.parse(text);
                stringXml.texts.add(text);
            }
            String tempGAME = xmlElement.getString("GAME", "");
            if (StringXml.isThisGameAbleToUseThisString(tempGAME)) stringXmls.add(stringXml);
        }
    }

    /**
     * Cuts at the last '#', so "title#2" becomes "title" and "a#b#c" becomes "a#b". This lets
     * several elements share one tag.
     */
    static String getTagWithoutSuffix(String string){
        if (!string.contains("#")) return string;
        return string.substring(0, string.lastIndexOf("#"));
    }

    /**
     * When no entry matches, the null lookup throws and the exception is swallowed, so the tag
     * itself is returned. The same happens when the language index is out of range.
     */
    static String get(String tag){
        try {
            return getStringXmlFromTag(tag).texts.get(Language.getLanguage());
        } catch(Exception e){}
        return tag;
    }

    /**
     * An empty GAME field makes the string available to every game. Otherwise the field must
     * contain the current settings key.
     */
    private static boolean isThisGameAbleToUseThisString(String tempGAME) {
        if (tempGAME.contentEquals("")) return true;
        return tempGAME.contains(GameXml.getSettingsKey());
    }

    /**
     * Linear scan in build order, so among entries sharing a tag the first kept one wins.
     */
    private static StringXml getStringXmlFromTag(String s){
        for (int i=0; i < stringXmls.size(); i++){
            StringXml stringXml = stringXmls.get(i);
            if (stringXml.tag.contentEquals(s)) return stringXml;
        }
        return null;
    }
}
