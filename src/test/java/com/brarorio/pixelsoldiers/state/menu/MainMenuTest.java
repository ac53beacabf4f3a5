package com.brarorio.pixelsoldiers.state.menu;

import static org.junit.Assert.assertTrue;

import com.brarorio.desktop.GameDriver;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainMenuTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void desktopStartShowsTheMainMenuWithItsButtons() {
        GameDriver.waitForState(MenuState.class);
        GameDriver.click("OK");
        for (String button : new String[]{"Continue", "Operational", "Campaign", "Sandbox", "Exit"}) {
            assertTrue(button, GameDriver.isShown(button));
        }
    }
}
