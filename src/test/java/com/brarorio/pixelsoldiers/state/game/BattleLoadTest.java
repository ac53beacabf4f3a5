/*
 * Starts a new campaign and, without ending deployment, reads the loaded Level to check that the
 * Jarama battle comes out as its map and level data lay down. Units are compared per side as
 * name-and-tile strings in the level's list order. Then come the air unit, the leaders, the
 * victory locations, the deployment zones and the turn count. Most reads of game objects are made
 * on the game thread through GameDriver.onGame.
 */
package com.brarorio.pixelsoldiers.state.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.entities.VictoryLocation;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.level.zones.ZoneTile;
import com.brarorio.pixelsoldiers.unit.Unit;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The first campaign battle is built from maps/Jarama.tmx and its line in levels.xml: the units
 * of each side's object layer on their tiles (y counted from the bottom), the leaders asked for,
 * the star and diamonds held by team B, each side's deployment zone and ten day turns.
 */
public class BattleLoadTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void jaramaIsBuiltFromItsMapAndLevel() {
        CampaignBattle.startNewCampaign();
        Level level = GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.level);

        assertEquals("Jarama", level.getLevelName());
        // List equality compares element by element, so these names must be in the order
        // level.getUnits() gives them, not just the same set.
        assertEquals(List.of("Regulares 9,1", "Regulares 14,1", "Legionaries 11,1", "Moroccan Cavalry 4,2",
                "Nationalist Battery 11,0", "Nationalist HQ 12,0"), unitsOf(level, CampaignBattle.NATIONALISTS));
        assertEquals(List.of("Popular Army 10,11", "Popular Army 14,11", "International Brigade 12,12",
                "Republican Battery 12,14", "Republican HQ 13,14", "T-26 17,12", "Republican Cavalry 20,13"),
                unitsOf(level, CampaignBattle.REPUBLICANS));
        // The Fiat CR32 is not among the level's units listed above, so it is looked up among the
        // air units.
        Unit plane = GameDriver.onGame(() -> level.getAirUnits().get(0));
        assertEquals("Fiat CR32", plane.getName());
        assertEquals(CampaignBattle.NATIONALISTS, plane.getCountry());
        // the map's Lead property gives these two a leader each
        assertTrue(CampaignBattle.unit("Legionaries", CampaignBattle.NATIONALISTS).isLeaderAttached());
        assertTrue(CampaignBattle.unit("International Brigade", CampaignBattle.REPUBLICANS).isLeaderAttached());

        // get(0) takes the first star; its tile 12,11 is the hill of open ground read at elevation
        // 1 elsewhere.
        VictoryLocation star = level.getVictoryLocationCollection().getVictoryLocationsStar().get(0);
        assertEquals("12,11", star.getPos().x + "," + star.getPos().y);
        assertEquals(CampaignBattle.REPUBLICANS, star.getOwner());
        List<VictoryLocation> diamonds = level.getVictoryLocationCollection().getVictoryLocationsSecondary();
        assertEquals(2, diamonds.size());
        for (VictoryLocation diamond : diamonds) {
            // Each of the two diamonds is worth 5000 points and starts in Republican hands.
            assertEquals(5000, diamond.getPoints());
            assertEquals(CampaignBattle.REPUBLICANS, diamond.getOwner());
        }

        // the south rectangle (4 rows) and the north one (6 rows), 24 tiles wide
        List<ZoneTile> zones = level.getDeploymentZoneTiles();
        assertEquals(24 * 10, zones.size());
        for (ZoneTile tile : zones) {
            // Rows 0 to 3 are Nationalist and rows 10 and up Republican; the next assertion fails
            // on any tile in rows 4 to 9, with its y as the message.
            int country = tile.getY() <= 3 ? CampaignBattle.NATIONALISTS : CampaignBattle.REPUBLICANS;
            assertTrue(tile.getY() + "", tile.getY() <= 3 || tile.getY() >= 10);
            assertEquals(country, tile.getCountry());
        }
        // Deployment is never ended here, so the battle must still be in its deployment phase.
        assertTrue(GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.deploymentStatus.isAnyPlayerDeploying()));

        // The turn counter starts at 1 of the 10 turns.
        assertEquals(1, (int) GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.getTurnManager().getCurrTurn()));
        assertEquals(10, (int) GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.getTurnManager().getTotalTurns()));
        // With no night turns, even turn 5 in the middle is a day turn.
        assertFalse(level.isContainsNightTurns());
        assertFalse(level.isNightTurn(5));
    }

    /**
     * Keeps the level's units of one country in list order as "name x,y" strings, read on the game
     * thread.
     */
    private static List<String> unitsOf(Level level, int country) {
        return GameDriver.onGame(() -> {
            List<String> units = new ArrayList<>();
            for (Unit unit : level.getUnits()) {
                if (unit.getCountry() == country) {
                    units.add(unit.getName() + " " + unit.getPosition().x + "," + unit.getPosition().y);
                }
            }
            return units;
        });
    }
}
