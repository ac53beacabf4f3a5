/*
 * Drives a fresh game from the main menu into a new campaign and back out, checking what the menus
 * leave behind. The single test clicks through the name prompt and greetings, picks the first
 * side's card, starts a Normal game, quits from the battle menu and then comes back in through
 * Continue on the same card. Each step goes through GameDriver, which clicks by label and reads
 * game values with onGame, so each assertion sees the state the preceding clicks produced.
 */
package com.brarorio.pixelsoldiers.state.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsCampaignSave;
import com.brarorio.pixelsoldiers.state.game.CampaignBattle;
import com.brarorio.pixelsoldiers.state.game.GameState;
import org.junit.BeforeClass;
import org.junit.Test;

public class CampaignNewGameTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void aNewCampaignStartsAtItsFirstBattleAfterTheBriefingAndContinuesFromTheCampaignScreen() {
        GameDriver.waitForState(MenuState.class);
        // This OK closes the message box that the menu opens on a first start, before the Campaign
        // button is clicked.
        GameDriver.click("OK");
        GameDriver.click("Campaign");
        // a new player is asked for a name before choosing a side
        GameDriver.click("Next");
        GameDriver.click("OK");
        GameDriver.click("Yes");
        assertEquals("Player", GameDriver.onGame(Settings::getPlayerName));
        readGreeting("Of course General Player! You are the rising star of the army.");
        readGreeting("Spain is divided. Two armies face each other across the country.");
        readGreeting("Choose your side, and your army awaits your orders.");

        // Image button 0 is the first side, country 0 in the check below; "(No saved game)" on
        // Continue shows nothing is saved for this side yet.
        GameDriver.clickImageButton(0);
        assertTrue(GameDriver.isShown("Continue\n(No saved game)"));
        GameDriver.click("New Game");
        GameDriver.click("OK");
        // Normal is the choice that the difficulty check below reads as 1.
        GameDriver.click("Normal");
        GameDriver.waitForState(GameState.class);
        // Mode 7 is reached once the battle is loaded with the briefing of its first turn up.
        GameDriver.waitFor(() -> GameDriver.stateManager().gameState.getMode() == 7, 30);
        assertTrue(GameDriver.onGame(() -> GameMode.getInstance().isCampaign()));
        assertEquals(0, (int) GameDriver.onGame(() -> Settings.playerCurrentCountry));
        assertEquals(1, (int) GameDriver.onGame(() -> SettingsCampaignSave.difficulty));
        assertEquals("Jarama", GameDriver.onGame(() -> GameDriver.stateManager().gameState.gameWorld.level.getLevelName()));

        // startBattle moves past the briefing, after which mode 1 is the ordinary playing mode.
        CampaignBattle.startBattle();
        assertEquals(1, (int) GameDriver.onGame(() -> GameDriver.stateManager().gameState.getMode()));
        GameDriver.key(Keys.ESCAPE);
        // Quit saves the battle before the main menu comes back, which is what turns the Continue
        // label from "(No saved game)" into "(Normal)".
        GameDriver.click("Quit");
        GameDriver.waitForState(MenuState.class);

        GameDriver.click("Campaign");
        GameDriver.clickImageButton(0);
        GameDriver.click("Continue\n(Normal)");
        GameDriver.waitForState(GameState.class);
        GameDriver.waitFor(() -> GameDriver.stateManager().gameState.getMode() == 7, 30);
        assertEquals("Jarama", GameDriver.onGame(() -> GameDriver.stateManager().gameState.gameWorld.level.getLevelName()));
        assertEquals(1, (int) GameDriver.onGame(() -> GameMode.getInstance().getDifficulty()));
    }

    /**
     * Waits for the given text before clicking OK, so each greeting is checked as shown and
     * dismissed in turn.
     */
    private static void readGreeting(String text) {
        GameDriver.waitUntilShown(text, 10);
        GameDriver.click("OK");
    }
}
