/*
 * Plays the campaign from its start through the first battle into the second, then ends turns
 * until the first waiting reinforcement of each side has arrived. After each stage it checks the
 * turn number and the units' reinforcement flags. The helpers read and pick units on the game side
 * through GameDriver.onGame.
 */
package com.brarorio.pixelsoldiers.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.state.game.CampaignBattle;
import com.brarorio.pixelsoldiers.unit.Unit;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * B7: at Brunete, the campaign's second battle, the International Brigade joins the Republicans on
 * their part of turn 3 and the Nationalists' Regulares arrive on turn 4, with the player told so.
 */
public class ReinforcementsArriveTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void eachSideGetsItsReinforcementsOnTheirTurn() {
        CampaignBattle.startNewCampaign();
        CampaignBattle.endDeployment();
        // Winning and continuing moves to the second battle, whose units are checked below.
        CampaignBattle.winBattle();
        CampaignBattle.continueToNextBattle();
        CampaignBattle.endDeployment();
        Unit brigade = waitingReinforcement(CampaignBattle.REPUBLICANS);
        Unit regulares = waitingReinforcement(CampaignBattle.NATIONALISTS);
        assertEquals("International Brigade", brigade.getName());
        assertEquals("Regulares", regulares.getName());

        playToNextTurn();
        playToNextTurn();
        // Two ended turns after deployment lead to turn 3, at whose start both units are still
        // waiting.
        assertEquals(3, turn());
        assertTrue(GameDriver.onGame(brigade::isReinforcements));
        assertTrue(GameDriver.onGame(regulares::isReinforcements));

        playToNextTurn();
        assertEquals(4, turn());
        assertFalse("the brigade came on turn 3", GameDriver.onGame(() -> brigade.isReinforcements() || brigade.isDead()));
        assertFalse(GameDriver.onGame(() -> regulares.isReinforcements() || regulares.isDead()));
        // The Regulares are placed at 6,0 when they arrive.
        assertTrue(GameDriver.onGame(() -> regulares.getPosition().x == 6 && regulares.getPosition().y == 0));
        GameDriver.click("Fight!");
        boolean told = false;
        // quiet counts checks in a row that found nothing to close, and every close resets it, so
        // the loop ends only after five quiet checks, about one second.
        for (int quiet = 0; quiet < 5; quiet++) {
            if (GameDriver.isShown("Reinforcements have arrived!")) {
                told = true;
                GameDriver.click("OK");
                quiet = 0;
            } else if (CampaignBattle.mode() == 9) {
                GameDriver.click("OK");
                quiet = 0;
            }
            GameDriver.sleep(200);
        }
        assertTrue("the player is told", told);
    }

    private static void playToNextTurn() {
        // "Fight!" is clicked only when shown, and any tutorials it brings up are closed before
        // the turn is ended.
        if (GameDriver.isShown("Fight!")) {
            GameDriver.click("Fight!");
            CampaignBattle.closeTutorials();
        }
        CampaignBattle.endTurn();
    }

    private static int turn() {
        return GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.getTurnManager().getCurrTurn());
    }

    /**
     * Returns the country's first unit in level order that is still flagged as a reinforcement; if
     * there is none, the test fails with an AssertionError.
     */
    private static Unit waitingReinforcement(int country) {
        return GameDriver.onGame(() -> {
            for (Unit unit : CampaignBattle.gameState().gameWorld.level.getUnits()) {
                if (unit.getCountry() == country && unit.isReinforcements()) {
                    return unit;
                }
            }
            throw new AssertionError("no reinforcement waiting");
        });
    }
}
