/*
 * Loads a small JSON string table in place of the real one and builds the strings from it. It then
 * reads texts through Strings.get under different languages, set directly in Language.
 */
package com.brarorio.pixelsoldiers.xml.strings;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Files;
import com.badlogic.gdx.utils.JsonReader;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.settings.languages.Language;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Field;

/**
 * Texts read from a small string table in the form of the localization file, for this game
 * ("scw" in strings/game.xml).
 */
public class StringFallbackTest {

    @BeforeClass
    public static void buildTable() {
        Gdx.files = new Lwjgl3Files();
        // Both greeting entries share the name before "#", and only their GAME lists tell them
        // apart.
        Assets.stringsXmlJson = new JsonReader().parse("{\"strings\": {"
                + "\"start\": {\"en\": \"Start\", \"es\": \"Empezar\"},"
                + "\"exit\": {\"en\": \"Exit\"},"
                + "\"unnamed\": {},"
                + "\"greeting#other\": {\"en\": \"Hello from another game\", \"GAME\": \"bullrun;\"},"
                + "\"greeting#ours\": {\"en\": \"Hello\", \"es\": \"Hola\", \"GAME\": \"scw;\"},"
                + "\"signs\": {\"en\": \"Rock &amp; roll\"}"
                + "}}");
        StringXml.buildXmls();
    }

    /**
     * curLang is static, so each test leaves English behind for the next one.
     */
    @After
    public void backToEnglish() throws Exception {
        speak(Language.ENGLISH);
    }

    /**
     * The chosen language, as Language.setLanguage stores it (which would also change the fonts,
     * and there are none without a window).
     */
    private static void speak(int language) throws Exception {
        // Static field, hence the null target in setInt.
        Field field = Language.class.getDeclaredField("curLang");
        field.setAccessible(true);
        field.setInt(null, language);
    }

    @Test
    public void aMissingTranslationFallsBackToEnglishAndAMissingTextToItsName() throws Exception {
        speak(Language.SPANISH);
        assertEquals("Empezar", Strings.get("start"));
        assertEquals("Exit", Strings.get("exit"));
        // An entry with no texts gives its name, as an entry not in the table does.
        assertEquals("unnamed", Strings.get("unnamed"));
        assertEquals("notInTheTable", Strings.get("notInTheTable"));
        speak(Language.GERMAN);
        // German has no text here, so English is used.
        assertEquals("Start", Strings.get("start"));
    }

    @Test
    public void onlyThisGamesTextOfASharedNameIsUsedAndCharacterCodesAreRead() throws Exception {
        // greeting#other is skipped because its GAME list leaves scw out.
        assertEquals("Hello", Strings.get("greeting"));
        speak(Language.SPANISH);
        assertEquals("Hola", Strings.get("greeting"));
        // The &amp; code is read as a plain ampersand.
        assertEquals("Rock & roll", Strings.get("signs"));
    }
}
