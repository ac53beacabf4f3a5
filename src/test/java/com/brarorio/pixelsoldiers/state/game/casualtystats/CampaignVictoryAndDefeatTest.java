/*
 * Plays Jarama from a new campaign and loses it by having every Nationalist unit surrender, then
 * retries and wins it by having the Republicans surrender. It then continues through the progress
 * screen to Brunete and wins that too. Winners and losses are read from a fresh EndBattleStats
 * worked out from the current battle. The campaign save is checked for the battle it stands at and
 * whether it is completed, and the end-of-campaign screen's winner is read through reflection.
 */
package com.brarorio.pixelsoldiers.state.game.casualtystats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.endcampaign.EndCampaignState;
import com.brarorio.pixelsoldiers.endgameprogress.ProgressState;
import com.brarorio.pixelsoldiers.logic.endgame.endstats.EndBattleStats;
import com.brarorio.pixelsoldiers.settings.SettingsCampaignSave;
import com.brarorio.pixelsoldiers.state.game.CampaignBattle;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.unit.Unit;
import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Field;

/**
 * B8: a lost battle offers Retry and the campaign stays at that battle; a won battle counts the
 * enemy's losses, then the progress screen leads to the next battle; winning the campaign's last
 * battle (Brunete) completes it and shows the end-of-campaign screen.
 */
public class CampaignVictoryAndDefeatTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void defeatOffersRetryVictoryLeadsToTheNextBattleAndTheLastEndsTheCampaign() throws Exception {
        CampaignBattle.startNewCampaign();
        CampaignBattle.endDeployment();

        // With the Nationalists' units all dead, Enter ends the turn and the battle ends on the
        // stats screen (mode 20).
        CampaignBattle.armySurrenders(CampaignBattle.NATIONALISTS);
        GameDriver.key(Keys.ENTER);
        CampaignBattle.waitForMode(20, 60);
        assertEquals(CampaignBattle.REPUBLICANS, winner());
        // After a defeat the campaign save stays at the battle just lost.
        assertEquals("Jarama", GameDriver.onGame(() -> SettingsCampaignSave.levelName));
        GameDriver.click("Retry");
        GameDriver.waitForState(GameState.class);
        CampaignBattle.startBattle();
        assertEquals("Jarama", level());
        Unit legionaries = CampaignBattle.unit("Legionaries", CampaignBattle.NATIONALISTS);
        // A living unit shows Retry loaded the battle anew rather than keeping the defeat.
        assertFalse(GameDriver.onGame(legionaries::isDead));
        CampaignBattle.endDeployment();

        // Counted before the surrender; for example, Republican units of 600 and 400 men give
        // 1000, and all of these must show up as missing or surrendered.
        int republicanMen = menLeft(CampaignBattle.REPUBLICANS);
        CampaignBattle.winBattle();
        assertEquals(CampaignBattle.NATIONALISTS, winner());
        assertEquals(republicanMen, (int) GameDriver.onGame(() -> stats().casualtyNumbers.getCasultiesMissingSurrenderedTotal(CampaignBattle.REPUBLICANS)));
        // The save already points at the next battle while the stats screen is up.
        assertEquals("Brunete", GameDriver.onGame(() -> SettingsCampaignSave.levelName));
        CampaignBattle.continueToNextBattle();
        assertEquals("Brunete", level());
        CampaignBattle.endDeployment();
        // Winning a battle that is not the last does not complete the campaign.
        assertFalse(GameDriver.onGame(() -> SettingsCampaignSave.campaignCompleted));

        // Brunete is the last battle: won, the campaign is completed and its end screen names the
        // player the winner, then leads back to the main menu
        CampaignBattle.winBattle();
        assertTrue(GameDriver.onGame(() -> SettingsCampaignSave.campaignCompleted));
        GameDriver.click("Continue");
        // The progress screen comes first, then the end-of-campaign state.
        GameDriver.waitForState(ProgressState.class);
        GameDriver.waitForState(EndCampaignState.class);
        // The winner is a private field, so it is read through reflection; a missing field throws,
        // which the method's throws clause lets through.
        Field winner = EndCampaignState.class.getDeclaredField("countryWinnerId");
        winner.setAccessible(true);
        assertEquals(CampaignBattle.NATIONALISTS, winner.getInt(GameDriver.stateManager().endCampaignState));
        GameDriver.click("Tap when ready to continue");
        GameDriver.waitForState(MenuState.class);
    }

    /**
     * Built and worked out anew on each call from the current game state, so it reflects the
     * battle as it stands at that moment.
     */
    private static EndBattleStats stats() {
        EndBattleStats stats = new EndBattleStats();
        stats.calculatePoints(CampaignBattle.gameState());
        return stats;
    }

    private static int winner() {
        return GameDriver.onGame(() -> stats().getWinningCountry());
    }

    private static String level() {
        return GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.level.getLevelName());
    }

    /**
     * Sums getHp of the country's living units only; dead units add nothing, so after a full
     * surrender it gives 0.
     */
    private static int menLeft(int country) {
        return GameDriver.onGame(() -> {
            int men = 0;
            for (Unit unit : CampaignBattle.gameState().gameWorld.level.getUnits()) {
                if (unit.getCountry() == country && !unit.isDead()) {
                    men += unit.getHp();
                }
            }
            return men;
        });
    }
}
