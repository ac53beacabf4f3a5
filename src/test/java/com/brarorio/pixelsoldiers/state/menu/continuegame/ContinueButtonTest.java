/*
 * Checks the main menu's Continue button with and without a save. With nothing saved, a click
 * leaves the menu as it was; after a campaign battle is started and quit, Continue loads that
 * battle again. The second half relies on Quit in the battle menu writing the save that Continue
 * then picks.
 */
package com.brarorio.pixelsoldiers.state.menu.continuegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.CampaignBattle;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import org.junit.BeforeClass;
import org.junit.Test;

public class ContinueButtonTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void continueIsOffWithoutASaveAndThenGoesBackIntoTheBattleLeft() {
        GameDriver.waitForState(MenuState.class);
        GameDriver.click("OK");
        GameDriver.run(() -> Settings.setPlayerName("Tester"));

        // the click is taken at once; a load it began would have started the fade by the next frame
        GameDriver.click("Continue");
        // Both the state and the fade are read, so a load that had only begun fading out of the
        // menu fails here as well as a finished switch to GameState.
        assertTrue(GameDriver.onGame(() -> GameDriver.stateManager().curState instanceof MenuState && !GameDriver.stateManager().isFadeActive()));
        assertTrue(GameDriver.isShown("Campaign"));

        GameDriver.click("Campaign");
        // Image button 1 is the second side, which the country check below reads as 1.
        GameDriver.clickImageButton(1);
        GameDriver.click("New Game");
        GameDriver.click("OK");
        GameDriver.click("Normal");
        GameDriver.waitForState(GameState.class);
        // startBattle moves past the briefing before Quit, so mode 7 after Continue shows that the
        // battle was loaded again from its first turn.
        CampaignBattle.startBattle();
        GameDriver.key(Keys.ESCAPE);
        GameDriver.click("Quit");
        GameDriver.waitForState(MenuState.class);

        GameDriver.click("Continue");
        GameDriver.waitForState(GameState.class);
        assertTrue(GameDriver.onGame(() -> GameMode.getInstance().isCampaign()));
        assertEquals(1, (int) GameDriver.onGame(() -> Settings.playerCurrentCountry));
        // loaded again: the briefing of the battle's first turn is up
        GameDriver.waitFor(() -> GameDriver.stateManager().gameState.getMode() == 7, 30);
        assertEquals("Jarama", GameDriver.onGame(() -> GameDriver.stateManager().gameState.gameWorld.level.getLevelName()));
    }
}
