/*
 * Presses Enter and Escape on the desktop build's message boxes and checks which answer each key
 * gives. It uses the What's new box, the Exit confirmation, a hidden unlock offer on the menu
 * title, and the New Game prompt. Each step waits for a box to show or close before going on,
 * because the key goes to whatever box is on top.
 */
package com.brarorio.pixelsoldiers.state.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Desktop keys in message boxes: Enter presses OK or Yes, Escape presses Cancel or No, and closes
 * a box that only has OK.
 */
public class MessageBoxKeysTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void enterAcceptsAndEscapeDeclinesOrClosesTheBox() {
        GameDriver.waitForState(MenuState.class);
        GameDriver.run(() -> Settings.setPlayerName("Tester"));
        // What's new has only OK
        waitForBox();
        GameDriver.key(Keys.ESCAPE);
        waitForNoBox();

        GameDriver.click("Exit");
        waitForBox();
        // Escape declines the exit, so the game is still on the menu afterwards.
        GameDriver.key(Keys.ESCAPE);
        waitForNoBox();
        assertTrue(GameDriver.state() instanceof MenuState);

        // the hidden offer to unlock every battle, answered No, then Yes
        for (int i = 0; i < 11; i++) {
            GameDriver.click("Welcome, General!");
        }
        GameDriver.waitUntilShown("You found a cheat!\n\nUnlock all battles?", 10);
        GameDriver.key(Keys.ESCAPE);
        // Escape gave No, and the No reply opens this second box.
        GameDriver.waitUntilShown("Jolly good!", 10);
        GameDriver.key(Keys.ENTER);
        waitForNoBox();
        // Still -1 after No: nothing was unlocked.
        assertEquals(-1, (int) GameDriver.onGame(() -> Settings.highestLevelUnlocked[0]));
        // One more click brings the offer back, so the click count is not reset after a No.
        GameDriver.click("Welcome, General!");
        GameDriver.waitUntilShown("You found a cheat!\n\nUnlock all battles?", 10);
        GameDriver.key(Keys.ENTER);
        GameDriver.waitUntilShown("It is done, you rascal!", 10);
        GameDriver.key(Keys.ENTER);
        waitForNoBox();
        assertEquals(99, (int) GameDriver.onGame(() -> Settings.highestLevelUnlocked[0]));

        GameDriver.click("Campaign");
        GameDriver.clickImageButton(0);
        GameDriver.click("New Game");
        waitForBox();
        // Enter accepts the New Game prompt and leads on to the difficulty choice.
        GameDriver.key(Keys.ENTER);
        GameDriver.waitUntilShown("Select difficulty", 10);
    }

    private static void waitForBox() {
        // Both waits poll the game with a limit of 10, as waitUntilShown does.
        GameDriver.waitFor(() -> GameDriver.stateManager().isMessageBoxActive(), 10);
    }

    private static void waitForNoBox() {
        GameDriver.waitFor(() -> !GameDriver.stateManager().isMessageBoxActive(), 10);
    }
}
