/*
 * Opens the options from the main menu, goes through the Game, Desktop and About tabs, changes the
 * game speed and camera settings with their arrow buttons, and then checks that the changes
 * survive a save and a reload. Saving goes through the application's pause call. The settings are
 * reset to defaults before Settings.load, so the values asserted can only come from what was
 * saved.
 */
package com.brarorio.pixelsoldiers.state.menu.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.assets.style.Styles;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import org.junit.BeforeClass;
import org.junit.Test;

public class OptionsSavedTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void tabsShowTheirOptionsAndAChangedSpeedIsSavedAndReadBack() {
        GameDriver.waitForState(MenuState.class);
        GameDriver.click("OK");
        GameDriver.clickStyled(Styles.textButtonStyles.getOptionsButtonStyle());
        assertTrue(GameDriver.isShown("Music"));

        GameDriver.click("Game");
        // the speed row comes first; once it has moved on, the camera row is the one at Default
        GameDriver.clickIn("Default", ">");
        GameDriver.clickIn("Default", "<");
        assertEquals("Faster", GameDriver.onGame(() -> Settings.gameSpeed.getText()));
        assertEquals("Instant", GameDriver.onGame(() -> Settings.cam.getText()));

        GameDriver.click("Desktop");
        assertTrue(GameDriver.isShown("Fullscreen"));
        GameDriver.click("About");
        GameDriver.click("Check");
        GameDriver.waitFor(() -> GameDriver.stateManager().isMessageBoxActive(), 10);
        assertTrue(GameDriver.isShown("First release.\nCampaign, world map and sandbox.\n"));
        GameDriver.closeMessageBox("OK");
        // A second Check button lower in the tab, which clickLast reaches, also answers with a
        // message box that has to be closed.
        GameDriver.clickLast("Check");
        GameDriver.waitFor(() -> GameDriver.stateManager().isMessageBoxActive(), 10);
        GameDriver.closeMessageBox("OK");
        // This OK closes the options, and the main menu's Campaign label being shown confirms the
        // return.
        GameDriver.click("OK");
        assertTrue(GameDriver.isShown("Campaign"));

        // the game saves its settings when it is paused, as when the window closes
        GameDriver.run(() -> Gdx.app.getApplicationListener().pause());
        // The defaults are set before load, so the assertions cannot pass on the values still held
        // in memory.
        GameDriver.run(() -> {
            Settings.gameSpeed.setToDefaults();
            Settings.cam.setToDefaults();
            Settings.load();
        });
        assertEquals("Faster", GameDriver.onGame(() -> Settings.gameSpeed.getText()));
        assertEquals("Instant", GameDriver.onGame(() -> Settings.cam.getText()));
    }
}
