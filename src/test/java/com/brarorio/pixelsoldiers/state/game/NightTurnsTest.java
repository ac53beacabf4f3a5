/*
 * Unlocks Jarama and Brunete for free play, opens Brunete as a single battle from the campaign
 * menu and reads its briefing. It then checks that turn 1's banner is a message box naming a day
 * turn, reads the tutorials, and checks the day label. Last it asks the level, turn by turn,
 * whether each of the 12 turns is a night one and compares the letters with the expected schedule.
 */
package com.brarorio.pixelsoldiers.state.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.logic.endgame.LevelUnlocker;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Brunete (levels.xml: 12 turns, nightTurns="2" nightTurnsEvery="4") runs four day turns, then two
 * night turns, again and again; the turn banner and the top right of the battle tell which.
 */
public class NightTurnsTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void bruneteHasTwoNightTurnsAfterEveryFourDayTurns() {
        GameDriver.waitForState(MenuState.class);
        // The first box over the main menu is closed before any menu button can be clicked.
        GameDriver.click("OK");
        // both battles won in the campaign before, as the end of a battle records it
        GameDriver.run(() -> {
            Settings.setPlayerName("Tester");
            new LevelUnlocker().unlockLevelForFreePlay(0);
            new LevelUnlocker().unlockLevelForFreePlay(1);
        });
        GameDriver.click("Campaign");
        GameDriver.clickImageButton(CampaignBattle.NATIONALISTS);
        GameDriver.click("Single Battle");
        // The ">" inside Jarama's entry pages on to Brunete; the wait lets its entry show before
        // its own ">" is clicked.
        GameDriver.clickIn("Jarama", ">");
        GameDriver.waitUntilShown("Brunete", 10);
        GameDriver.clickLast(">");
        GameDriver.click("Normal");
        GameDriver.waitForState(GameState.class);
        // Mode 7 is the briefing; the level name is checked only once it is loaded.
        CampaignBattle.waitForMode(7, 60);
        assertEquals("Brunete", GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.level.getLevelName()));
        CampaignBattle.readBriefing();

        GameDriver.waitUntilShown("Fight!", 30);
        // The turn banner is shown as a message box.
        assertTrue(GameDriver.onGame(() -> GameDriver.stateManager().isMessageBoxActive()));
        assertTrue(GameDriver.isShownStartingWith("Nationalist Spanish Turn 1 of 12 (Day)"));
        GameDriver.click("Fight!");
        CampaignBattle.closeTutorials();
        assertTrue(GameDriver.isShown("Day for 4 turns"));

        String turns = GameDriver.onGame(() -> {
            StringBuilder schedule = new StringBuilder();
            // With 4 day turns then 2 night ones, turns 5, 6, 11 and 12 give 'N' and the other
            // eight give 'D'.
            for (int turn = 1; turn <= 12; turn++) {
                schedule.append(CampaignBattle.gameState().gameWorld.level.isNightTurn(turn) ? 'N' : 'D');
            }
            return schedule.toString();
        });
        assertEquals("DDDDNNDDDDNN", turns);
    }
}
