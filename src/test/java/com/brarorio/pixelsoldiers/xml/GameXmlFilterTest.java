/*
 * Checks isGameAbleToUseElement against GAME lists. An empty list allows an element, and a list
 * naming scw allows it. A list of other games refuses it, as do NOTscw and NONE.
 */
package com.brarorio.pixelsoldiers.xml;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Files;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The GAME lists of the data files, read for this game's settings key ("scw" in strings/game.xml).
 */
public class GameXmlFilterTest {

    @BeforeClass
    public static void readGameXmlFromAssets() {
        // Lets Gdx.files read the assets without a window, since the filter reads the game key
        // from strings/game.xml.
        Gdx.files = new Lwjgl3Files();
    }

    @Test
    public void anElementIsForEveryGameUnlessItsListLeavesThisGameOut() {
        assertTrue(XmlCommonKt.isGameAbleToUseElement(""));
        assertTrue(XmlCommonKt.isGameAbleToUseElement("bullrun;scw;"));
        assertFalse(XmlCommonKt.isGameAbleToUseElement("bullrun;waterloo;"));
        assertFalse(XmlCommonKt.isGameAbleToUseElement("NOTscw;"));
        assertTrue(XmlCommonKt.isGameAbleToUseElement("NOTbullrun;"));
        assertFalse(XmlCommonKt.isGameAbleToUseElement("NONE;scw;"));
    }
}
