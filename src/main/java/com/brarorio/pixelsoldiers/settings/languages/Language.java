/*
 * Registers the supported languages and holds the current one. The id constants double as indexes
 * into LANGUAGES, so every lookup here is an array access, and an id outside 0 to 9 throws.
 * setLanguage stores the id, reloads fonts once styles exist, and posts a LanguageChange message.
 */
package com.brarorio.pixelsoldiers.settings.languages;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.brarorio.operational.post.Posts;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.assets.style.AssetsFonts;
import com.brarorio.pixelsoldiers.assets.style.Styles;

public class Language {
    public static final int ENGLISH = 0;
    public static final int GERMAN = 1;
    public static final int RUSSIAN = 2;
    public static final int FRENCH = 3;
    public static final int TURKISH = 4;
    public static final int PORTUGUESE = 5;
    public static final int SPANISH = 6;
    public static final int POLISH = 7;
    public static final int INDONESIAN = 8;
    public static final int LITHUANIAN = 9;
    /**
     * Entry order must match the constants. The last two entries take their ids from those
     * constants rather than from a constructor argument.
     */
    public static final LanguageType[] LANGUAGES = {
        new EnglishLanguage(ENGLISH),
        new GermanLanguage(GERMAN),
        new RussianLanguage(RUSSIAN),
        new FrenchLanguage(FRENCH),
        new TurkishLanguage(TURKISH),
        new PortugueseLanguage(PORTUGUESE),
        new SpanishLanguage(SPANISH),
        new PolishLanguage(POLISH),
        new IndonesianLanguage(),
        new LithuanianLanguage()
    };
    /**
     * Ten, from the entries listed above.
     */
    public static final int MAX_LANGUAGES = LANGUAGES.length;
    
    /**
     * Holds ENGLISH until setLanguage is first called.
     */
    private static int curLang = 0;
    
    
    public static String getLanguageTextFromLanguageId(int languageId) {
        return LANGUAGES[languageId].getName();
    }
    
    public static TextButton.TextButtonStyle getButtonStyle(int languageId) {
        return LANGUAGES[languageId].getButtonStyle();
    }
    
    public static String getTwoLetterCode(int languageId) {
        return LANGUAGES[languageId].getTwoLetterCode();
    }
    
    public static String getMsgBoxLanguageChangeQuestionText(String currentLanguageName, String tryLanguageName) {
        // For example, ("English", "Polish") gives "Try language: Polish? Current language:
        // English".
        return "Try language: " + tryLanguageName + "? Current language: " + currentLanguageName;
    }
    
    public static void setLanguage(int languageId) {
        curLang = languageId;
        
        // Skipped before styles are loaded; the id is still stored and the message is still
        // posted.
        if (Styles.isStylesLoaded()) {
            AssetsFonts.languageChanged(curLang);
        }
        
        SortingOffice.getInstance().sendPost(new Posts.LanguageChange());
    }
    
    public static int getLanguage() {
        return curLang;
    }
    
    public static String getFontFolder(int languageId) {
        // A slash is always appended: "ru" gives "ru/", and an empty folder gives "/".
        return LANGUAGES[languageId].getFontFolder() + "/";
    }
    
    /**
     * True for every id except ENGLISH.
     */
    public static boolean isTranslationInProgress(int languageId) {
        return languageId != ENGLISH;
    }
}
