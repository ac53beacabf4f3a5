/*
 * Starts the game as the desktop launcher does and checks what comes up: the loading state first,
 * then the main menu in a 1280 by 720 window, with the Spanish Civil War game and the desktop
 * platform handler set, and the five menu buttons once the first message box is closed.
 */
package com.brarorio.pixelsoldiers.state.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.brarorio.desktop.GameDriver;
import com.brarorio.desktop.PlatformHandlerDesktop;
import com.brarorio.game.games.SpanishCivilWar;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.state.loadinggame.LoadingState;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainMenuTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.startLauncher();
    }

    @Test
    public void desktopLauncherShowsTheLoadingScreenThenTheMainMenuWithItsButtons() {
        // This runs right after startLauncher returns, before any wait, so the loading state must
        // be the first state set.
        assertTrue(GameDriver.state() instanceof LoadingState);
        GameDriver.waitForState(MenuState.class);
        assertEquals(1280, (int) GameDriver.onGame(() -> Gdx.graphics.getWidth()));
        assertEquals(720, (int) GameDriver.onGame(() -> Gdx.graphics.getHeight()));
        assertTrue(GameJP.getPsGame() instanceof SpanishCivilWar);
        assertTrue(GameJP.getPlatformHandler() instanceof PlatformHandlerDesktop);
        // OK closes the first-start message box that sits over the menu buttons.
        GameDriver.click("OK");
        for (String button : new String[]{"Continue", "Operational", "Campaign", "Sandbox", "Exit"}) {
            assertTrue(button, GameDriver.isShown(button));
        }
    }
}
