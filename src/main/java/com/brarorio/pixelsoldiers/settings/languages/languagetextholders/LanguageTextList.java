/*
 * Holds one text in several languages and returns the version for the current language, falling
 * back to language 0. Entries are added one at a time or from a JSON object keyed by each
 * language's two-letter code, with each value first run through TextParserJp.parse.
 */
package com.brarorio.pixelsoldiers.settings.languages.languagetextholders;

import com.badlogic.gdx.utils.JsonValue;
import com.brarorio.pixelsoldiers.settings.languages.Language;
import com.brarorio.pixelsoldiers.settings.languages.LanguageType;

import java.util.ArrayList;

public class LanguageTextList {

    private final ArrayList<LanguageText> languageTextList = new ArrayList<>();

    public void addLanguageText(String text, int language) {
        languageTextList.add(new LanguageText(text, language));
    }

    public String getTextForCurrLanguage() {
        String textForLanguage = getTextForLanguage(Language.getLanguage());
        // An empty result covers both a missing entry and an empty one, so either case falls back
        // to language 0.
        if (!textForLanguage.isEmpty()) {
            return textForLanguage;
        }
        return getTextForLanguage(0);
    }

    /**
     * This is a linear search in which the earliest added entry wins on duplicate ids, and no
     * match gives "" rather than null.
     */
    public String getTextForLanguage(int language) {
        for (int i = 0; i < languageTextList.size(); i++) {
            LanguageText languageText = languageTextList.get(i);
            if (languageText.languageId == language) {
                return languageText.text;
            }
        }
        return "";
    }

    public void addLanguageTexts(JsonValue value) {
        for (int i = 0; i < Language.LANGUAGES.length; i++) {
            LanguageType language = Language.LANGUAGES[i];
            // A missing code reads as "", so every language in LANGUAGES still gets an entry.
            String changeType = value.getString(language.getTwoLetterCode(),"");
            String textFromType = TextParserJp.parse(changeType);
            addLanguageText(textFromType, language.getId());
        }
    }
}
