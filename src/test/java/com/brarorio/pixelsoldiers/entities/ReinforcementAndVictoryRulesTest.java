/*
 * Starts one campaign battle for the whole class and checks rules against it on the game side
 * through GameDriver.onGame and GameDriver.run. The first test calls a tile's createUnit for turns
 * 1 to 10 and records the turns that send a unit. The second hands the star to the Nationalists by
 * moving a unit onto it, then checks that the HQ waiting on it arrives and the player is told. The
 * third sets the star's owner directly and scores the battle. All three share that battle's state,
 * so each one sets the star owner it relies on.
 */
package com.brarorio.pixelsoldiers.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.level.victorylocation.VictoryLocationCollection;
import com.brarorio.pixelsoldiers.logic.endgame.endstats.EndBattleStats;
import com.brarorio.pixelsoldiers.state.game.CampaignBattle;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Rules behind B7 and B8, checked on the first turn of the Jarama battle (Nationalists to play):
 * when a reinforcement tile sends its units, reinforcements waiting for a victory location, and
 * the star deciding the winner.
 */
public class ReinforcementAndVictoryRulesTest {

    @BeforeClass
    public static void startBattle() throws Exception {
        // Every test starts after deployment has ended, on the battle's first turn.
        GameDriver.start();
        CampaignBattle.startNewCampaign();
        CampaignBattle.endDeployment();
    }

    @Test
    public void aReinforcementTileSendsAUnitEveryNTurnsUpToItsMaximumOnItsSidesTurn() {
        Unit regulares = CampaignBattle.unit("Regulares", CampaignBattle.NATIONALISTS);
        int infantry = GameDriver.onGame(regulares::getType);
        // its map object's own unit came on turn 3; then one every 2 turns, 2 at most
        ReinforcementTiles tile = new ReinforcementTiles(2, 2, 2, 0, CampaignBattle.NATIONALISTS, infantry, "Regulares", 3);
        // The tile's first unit came on turn 3, so the next ones are due on turns 5 and 7; with a
        // maximum of 2, turn 9 sends nothing.
        assertEquals("[5, 7]", turnsWithANewUnit(tile).toString());

        ReinforcementTiles enemyTile = new ReinforcementTiles(1, 9999, 2, 15, CampaignBattle.REPUBLICANS, infantry, "Popular Army", 0);
        assertEquals("not in the Nationalists' turn", "[]", turnsWithANewUnit(enemyTile).toString());
    }

    @Test
    public void takingTheNamedLocationBringsItsReinforcementsAtOnce() {
        VictoryLocationCollection locations = GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.level.getVictoryLocationCollection());
        PointJP star = GameDriver.onGame(locations::getStarPos);
        // The star goes to the Republicans first so that the Legionaries stepping onto it change
        // its owner.
        GameDriver.run(() -> locations.getVictoryLocationsStar().get(0).setOwner(CampaignBattle.REPUBLICANS));
        Unit hq = CampaignBattle.unit("Nationalist HQ", CampaignBattle.NATIONALISTS);
        Unit legionaries = CampaignBattle.unit("Legionaries", CampaignBattle.NATIONALISTS);
        // The HQ now waits for the location named "Star" instead of for a turn.
        GameDriver.run(() -> hq.setAsReinforcements(true, "Star"));

        GameDriver.run(() -> {
            legionaries.setPositionFromSaveFile(star.x, star.y);
            // The owners are recomputed right after the move, in the same game-side run, so the
            // assertions below see the new owner.
            VictoryLocation.updateVictoryLocationOwners(CampaignBattle.gameState().gameWorld.level);
        });
        assertTrue(GameDriver.onGame(() -> locations.isStarOwner(CampaignBattle.NATIONALISTS)));
        assertFalse(GameDriver.onGame(() -> hq.isReinforcements() || hq.isDead()));
        boolean told = false;
        // Polls up to 25 times, 200 ms apart, which gives the message about five seconds to
        // appear.
        for (int i = 0; i < 25 && !told; i++) {
            told = GameDriver.isShown("Reinforcements have arrived!");
            GameDriver.sleep(200);
        }
        assertTrue("the player is told", told);
        // Closes the message so it does not stay over the battle that the other tests share.
        GameDriver.click("OK");
    }

    @Test
    public void theSideHoldingTheStarAtTheEndWinsOnPoints() {
        VictoryLocationCollection locations = GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.level.getVictoryLocationCollection());
        GameDriver.run(() -> locations.getVictoryLocationsStar().get(0).setOwner(CampaignBattle.NATIONALISTS));
        assertEquals(CampaignBattle.NATIONALISTS, winner());
        GameDriver.run(() -> locations.getVictoryLocationsStar().get(0).setOwner(CampaignBattle.REPUBLICANS));
        assertEquals(CampaignBattle.REPUBLICANS, winner());
    }

    private static int winner() {
        return GameDriver.onGame(() -> {
            EndBattleStats stats = new EndBattleStats();
            // A fresh EndBattleStats scores the current game state, so the winner follows whoever
            // holds the star at that moment.
            stats.calculatePoints(CampaignBattle.gameState());
            return stats.getWinningCountry();
        });
    }

    private static List<Integer> turnsWithANewUnit(ReinforcementTiles tile) {
        return GameDriver.onGame(() -> {
            GameState gameState = CampaignBattle.gameState();
            List<Unit> arrived = new ArrayList<>();
            List<Integer> turns = new ArrayList<>();
            // The same arrived list is passed on every turn, so units sent on earlier turns stay
            // in it for later calls.
            for (int turn = 1; turn <= 10; turn++) {
                if (tile.createUnit(gameState, arrived, turn)) {
                    turns.add(turn);
                }
            }
            return turns;
        });
    }
}
