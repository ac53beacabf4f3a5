/*
 * Checks the main menu of a first start: the What's new message, which records the current
 * version, the language buttons that rebuild the menu in Spanish and then in English, and the Exit
 * button, which asks before closing. The steps depend on their order, since the message is up only
 * before the first language switch and the Exit check relies on the English labels restored just
 * before it.
 */
package com.brarorio.pixelsoldiers.state.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.languages.Language;
import com.brarorio.pixelsoldiers.state.versionoverlay.VersionString;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainMenuLanguageAndExitTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void whatsNewComesOnceThenALanguageButtonRelabelsTheMenuAndExitAsksFirst() {
        GameDriver.waitForState(MenuState.class);
        // a first start counts as a new version: What's new is shown and the version is kept
        GameDriver.waitFor(() -> GameDriver.stateManager().isMessageBoxActive(), 10);
        assertTrue(GameDriver.isShown("First release.\nCampaign, world map and sandbox.\n"));
        // The version is stored while the message is still up, which is what makes What's new come
        // only once.
        assertEquals(new VersionString().getCurrentVersion(), GameDriver.onGame(() -> Settings.lastVersionUsed));
        GameDriver.click("OK");

        GameDriver.clickStyled(Language.getButtonStyle(Language.SPANISH));
        // The Spanish button opens a message box whose OK already reads "Vale", so the new
        // language is in effect before the menu labels are checked.
        GameDriver.click("Vale");
        for (String button : new String[]{"Continuar", "Campaña", "Batalla libre"}) {
            assertTrue(button, GameDriver.isShown(button));
        }
        GameDriver.clickStyled(Language.getButtonStyle(Language.ENGLISH));
        assertTrue(GameDriver.isShown("Campaign"));
        // the menu was built again for each language, without What's new
        assertFalse(GameDriver.onGame(() -> GameDriver.stateManager().isMessageBoxActive()));

        GameDriver.click("Exit");
        GameDriver.waitFor(() -> GameDriver.stateManager().isMessageBoxActive(), 10);
        assertTrue(GameDriver.isShown("Cancel"));
        // Cancel must close the box and leave MenuState in place, with the menu still built in
        // English.
        GameDriver.closeMessageBox("Cancel");
        assertTrue(GameDriver.state() instanceof MenuState);
        assertTrue(GameDriver.isShown("Sandbox"));
    }
}
