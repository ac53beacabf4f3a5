/*
 * Loads the game's settings from strings/game.xml into a single static GameXml the first time any
 * getter needs it, then answers questions about that data. Values come from attributes of
 * gameStats elements, and missing optional attributes fall back to defaults. Supported languages
 * are stored as ids and specials as a GameXmlSpecialList. Integer flags are exposed as booleans
 * that are true only when the stored value is 1.
 */
package com.brarorio.pixelsoldiers.xml.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.brarorio.pixelsoldiers.reference.Era;
import com.brarorio.pixelsoldiers.settings.languages.Language;
import com.brarorio.pixelsoldiers.settings.languages.LanguageType;
import com.brarorio.pixelsoldiers.xml.XmlCommonKt;

import java.util.ArrayList;

/**
 * GameXml is a class which contains general information about the current game being played, for example the name of the game and which settings and languages it supports.
 */
public class GameXml
{
    /**
     * Null until buildGameXml has run over at least one gameStats element; getGameXml builds it
     * lazily.
     */
    private static GameXml gameXml;

    private int normalFontSize;
    private int era;
    private String settingsKey;
    private String gameName;
    private GameXmlSpecialList specials;

    private ArrayList<Integer> languages;
    private int isSimpleFlagsOptionAvailableForGame;
    private int askPlayerName;
    private int orderNumber;

    public static void buildGameXml()
    {
        XmlReader parser = new XmlReader();
        XmlReader.Element xml = parser.parse(Gdx.files.internal("strings/game.xml"));
        Array<XmlReader.Element> gameXmlElements = xml.getChildrenByName("gameStats");

        // Each element replaces gameXml with a fresh instance, so with several gameStats elements
        // the last one is kept. With none, gameXml stays null and the next getter call parses the
        // file again.
        for (int i = 0; i < gameXmlElements.size; i++)
        {
            gameXml = new GameXml();
            XmlReader.Element gameXmlElement = gameXmlElements.get(i);

            String languagesString = gameXmlElement.get("languages", "");
            gameXml.languages = getTranslationsFromXmlFile(languagesString);
            gameXml.isSimpleFlagsOptionAvailableForGame = gameXmlElement.getInt("SimpleFlagOption", 0);
            gameXml.askPlayerName = gameXmlElement.getInt("AskPlayerName", 0);
            gameXml.orderNumber = gameXmlElement.getInt("orderOfRelease", 0);
            // Without a normalFontSize attribute the size defaults to 2. The integer flags above
            // default to 0, which the boolean getters read as false.
            gameXml.normalFontSize = gameXmlElement.getInt("normalFontSize", 2);
            gameXml.era = Era.setEra(gameXmlElement.get("era"));
            gameXml.settingsKey = gameXmlElement.get("settingsKey");
            gameXml.gameName = gameXmlElement.get("game");

            String specialString = gameXmlElement.get("special", "");
            gameXml.specials = new GameXmlSpecialList(XmlCommonKt.divideSemiColonSeparatedStringIntoStringList(specialString));
        }
    }

    public static int getEra()
    {
        return getGameXml().era;
    }

    public static String getGameName()
    {
        return getGameXml().gameName;
    }

    private static GameXml getGameXml()
    {
        if (gameXml == null)
        {
            buildGameXml();
        }

        return gameXml;
    }

    public static int getNormalFontSize()
    {
        return getGameXml().normalFontSize;
    }

    public static String getSettingsKey()
    {
        return getGameXml().settingsKey;
    }

    /**
     * Checks each entry of Language.LANGUAGES for its two-letter code followed by a semicolon, so
     * a code without a trailing semicolon is not matched. Ids come out in LANGUAGES order, not
     * file order: with "fr;en;", and both codes present in LANGUAGES, the ids follow the LANGUAGES
     * order. An absent attribute gives an empty string and an empty list.
     */
    private static ArrayList<Integer> getTranslationsFromXmlFile(String languagesString)
    {
        ArrayList<Integer> languagesArray = new ArrayList<Integer>();
        for (int i = 0; i < Language.LANGUAGES.length; i++)
        {
            LanguageType languageCode = Language.LANGUAGES[i];
            boolean isLanguageSupported = languagesString.contains(languageCode.getTwoLetterCode() + ";");
            if (isLanguageSupported)
            {
                languagesArray.add(languageCode.getId());
            }
        }

        return languagesArray;
    }

    public static boolean isAskPlayerName()
    {
        return getGameXml().askPlayerName == 1;
    }

    public static boolean isLanguageSupported(int languageId)
    {
        final ArrayList<Integer> languages = getGameXml().languages;
        // Linear scan over the stored ids; returns false when the game lists no languages.
        for (int i = 0; i < languages.size(); i++)
        {
            final int language = languages.get(i);
            if (language == languageId)
                return true;
        }
        return false;
    }

    public static boolean isSimpleFlagsOptionAvailableForGame()
    {
        return getGameXml().isSimpleFlagsOptionAvailableForGame == 1;
    }

    public static boolean isSpecialShowSandboxCountrySelectScreen()
    {
        GameXmlSpecialList specials = getGameXml().specials;
        // Scans the parsed specials from the start and returns true at the first one of this type.
        for (int i = 0; i < specials.size; i++)
        {
            if (specials.get(i) instanceof GameXmlSpecialShowSandboxCountrySelectScreen)
            {
                return true;
            }
        }

        return false;
    }

    public static boolean isSpecialShowSandboxMasterFilters()
    {
        GameXmlSpecialList specials = getGameXml().specials;
        for (int i = 0; i < specials.size; i++)
        {
            if (specials.get(i) instanceof GameXmlSpecialShowSandboxMasterFilters)
            {
                return true;
            }
        }

        return false;
    }

    public static int numLanguagesSupported()
    {
        return getGameXml().languages.size();
    }
}
