package com.brarorio.pixelsoldiers.state.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.gameworld.GameWorld;
import com.brarorio.pixelsoldiers.leadership.LeaderShipPoints;
import com.brarorio.pixelsoldiers.logic.lineofsight.LineOfSightManager;
import com.brarorio.pixelsoldiers.logic.morale.MoraleTest;
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP;
import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.unit.Unit;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of the tactical battle as they play out on the map of Jarama, in one running battle
 * (turn 1, after deployment). Each test puts back what it changed.
 */
public class BattleRulesTest {

    private static Unit regulares;

    @BeforeClass
    public static void startBattle() throws Exception {
        GameDriver.start();
        CampaignBattle.startNewCampaign();
        CampaignBattle.tutorialsAlreadyRead();
        CampaignBattle.endDeployment();
        regulares = GameDriver.onGame(() -> world().movementLogic.getUnitAtTile(9, 1));
    }

    @Test
    public void terrainAndElevationAreReadFromTheTileProperties() {
        // a village and a hill of open ground; the river's flag makes any tile river, but a bridge
        String[] expected = {"11,3 Village 0", "12,11 Open ground 1", "0,6 River 0", "6,6 Bridge 0"};
        for (String tile : expected) {
            String[] place = tile.split(" ")[0].split(",");
            int x = Integer.parseInt(place[0]);
            int y = Integer.parseInt(place[1]);
            assertEquals(tile, GameDriver.onGame(() -> x + "," + y + " " + tiles().getTerrainTextAtTile(x, y) + " " + tiles().getElevationAtTile(x, y)));
        }
    }

    @Test
    public void movementCostsAndRangeByTerrain() {
        // woods cost infantry 2 and artillery 3; the river lets nobody through
        assertEquals(2, GameDriver.onGame(() -> tiles().getMPAtTileForMainType(2, 9, 0)).intValue());
        assertEquals(3, GameDriver.onGame(() -> tiles().getMPAtTileForMainType(2, 9, 2)).intValue());
        assertEquals(9999999, GameDriver.onGame(() -> tiles().getMPAtTileForMainType(0, 6, 0)).intValue());
        // 4 move points: four tiles of open ground up to the river; two of open ground and one
        // of village, but not a second village tile
        GameDriver.run(() -> regulares.setupMoves(world().movementLogic));
        assertTrue(canMoveTo(9, 5));
        assertFalse(canMoveTo(9, 6));
        assertTrue(canMoveTo(10, 3));
        assertFalse(canMoveTo(11, 3));
    }

    @Test
    public void townsAndRidgesBlockTheLineOfSight() {
        LineOfSightManager sight = GameDriver.onGame(() -> world().lineOfSightManager);
        assertTrue(GameDriver.onGame(() -> sight.isTileVisibleToTile(9, 1, 9, 5)));
        // the village in between hides what is behind it
        assertFalse(GameDriver.onGame(() -> sight.isTileVisibleToTile(9, 1, 11, 5)));
        // below the ridge its slope is seen, not what lies beyond; from its top both are
        assertTrue(GameDriver.onGame(() -> sight.isTileVisibleToTile(9, 7, 9, 10)));
        assertFalse(GameDriver.onGame(() -> sight.isTileVisibleToTile(9, 7, 9, 11)));
        assertTrue(GameDriver.onGame(() -> sight.isTileVisibleToTile(9, 10, 9, 12)));
        assertFalse(GameDriver.onGame(() -> sight.isTileVisibleToTile(9, 9, 9, 12)));
    }

    @Test
    public void fireForecastFallsWithRangeAndEndsAtTheWeaponRange() {
        Unit enemy = CampaignBattle.unit("Popular Army", CampaignBattle.REPUBLICANS);
        PointJP home = GameDriver.onGame(() -> new PointJP(enemy.getPosition().x, enemy.getPosition().y));
        int[] forecast = new int[4];
        try {
            for (int distance = 1; distance <= 4; distance++) {
                int y = 1 + distance;
                GameDriver.run(() -> {
                    enemy.setPositionFromSaveFile(9, y);
                    world().lineOfSightManager.resetLOSRequest();
                });
                GameDriver.waitFor(() -> world().lineOfSightManager.isTileVisibleToCountry(CampaignBattle.NATIONALISTS, 9, y), 10);
                GameDriver.tapTile(9, 1);
                GameDriver.tapTile(9, y);
                int d = distance;
                forecast[d - 1] = GameDriver.onGame(() -> world().attackLogic.defender == enemy && world().unitSelectionLogic.isAnyUnitSelected()
                        ? Integer.parseInt(world().attackLogic.getDefenderLossForecastString()) : -1);
                GameDriver.run(() -> world().unitSelectionLogic.unselectEverything());
                GameDriver.sleep(500);
            }
        } finally {
            GameDriver.run(() -> {
                enemy.setPositionFromSaveFile(home.x, home.y);
                world().lineOfSightManager.resetLOSRequest();
            });
        }
        // rifle fire power 0.12 at 1 tile, 0.1 at 2, 0.06 at 3, nothing beyond
        assertTrue(forecast[0] + " " + forecast[1] + " " + forecast[2], forecast[0] > forecast[1] && forecast[1] > forecast[2] && forecast[2] > 0);
        assertEquals(2 * forecast[2], forecast[0], 2);
        assertEquals(-1, forecast[3]);
        // a volley, even at one tile, takes a fraction of a fresh battalion of 600, not all of it
        assertTrue(forecast[0] + "", forecast[0] < 150);
    }

    @Test
    public void moraleTestRoutsAUnitThatLostMoreThanItsMorale() {
        // morale 0.5 and the middle die (0.075): above 57.5% lost a rout, from 37.5% disorder
        int[] hpLeft = {500, 300, 200};
        int[] results = {MoraleTest.MORALE_TEST_RESULT_PASS, MoraleTest.MORALE_TEST_RESULT_DISORDER, MoraleTest.MORALE_TEST_RESULT_ROUT};
        try {
            for (int i = 0; i < hpLeft.length; i++) {
                int hp = hpLeft[i];
                assertEquals(hp + " of 600", results[i], GameDriver.onGame(() -> {
                    regulares.hp = hp;
                    return MoraleTest.moraleTestWithResult(CampaignBattle.gameState(), regulares, null, false, true);
                }).intValue());
            }
            // a plane is never routed, only disordered
            Unit plane = GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.level.getAirUnits().get(0));
            assertEquals(MoraleTest.MORALE_TEST_RESULT_DISORDER, GameDriver.onGame(() -> {
                plane.hp = 10;
                return MoraleTest.moraleTestWithResult(CampaignBattle.gameState(), plane, null, false, true);
            }).intValue());
            GameDriver.run(() -> plane.hp = 200);
        } finally {
            GameDriver.run(() -> regulares.hp = 600);
        }
    }

    @Test
    public void aHitFromTheWestIsAFlankOnTheSameTermsAsFromTheOtherSides() {
        // hit from the east, then from the north-west without the north: the west is no flank
        assertFalse(isFlankAfter(new int[][]{{10, 1}, {8, 2}}, 8, 1));
        // hit from the east and the south-west: the west is a flank only once the south was hit
        assertFalse(isFlankAfter(new int[][]{{10, 1}, {8, 0}}, 8, 1));
        assertTrue(isFlankAfter(new int[][]{{10, 1}, {8, 0}, {9, 0}}, 8, 1));
    }

    @Test
    public void leadershipButtonsAreOffWithoutThePointsTheyCost() {
        LeaderShipPoints points = GameDriver.onGame(() -> world().leaderShipPoints);
        // with 2 LP left a leader cannot be moved (3) but a unit can rush (1); with none, not that
        int lp = GameDriver.onGame(() -> points.getLpRemaining(CampaignBattle.NATIONALISTS));
        try {
            GameDriver.run(() -> points.setLpRemaining(CampaignBattle.NATIONALISTS, 2));
            GameDriver.tapTile(9, 1);
            assertTrue(GameDriver.onGame(() -> ((TextButtonJP) find("Lead\n\n3 LP")).isDisabled()));
            assertFalse(GameDriver.onGame(() -> ((TextButtonJP) find("Rush\n\n1 LP")).isDisabled()));
            GameDriver.run(() -> world().unitSelectionLogic.unselectEverything());
            GameDriver.run(() -> points.setLpRemaining(CampaignBattle.NATIONALISTS, 0));
            GameDriver.tapTile(9, 1);
            assertTrue(GameDriver.onGame(() -> ((TextButtonJP) find("Rush\n\n1 LP")).isDisabled()));
            GameDriver.run(() -> world().unitSelectionLogic.unselectEverything());
        } finally {
            GameDriver.run(() -> points.setLpRemaining(CampaignBattle.NATIONALISTS, lp));
        }
    }

    /**
     * Whether a hit on the regulares from (x, y) is a flank attack after hits from the given
     * tiles this turn (runs on the game thread; the hits are cleared after).
     */
    private static boolean isFlankAfter(int[][] hitsFrom, int x, int y) {
        return GameDriver.onGame(() -> {
            PointJP at = regulares.getPosition();
            for (int[] hit : hitsFrom) {
                regulares.unitFlank.registerFlankAttacked(at, new PointJP(hit[0], hit[1]));
            }
            boolean isFlank = regulares.unitFlank.isFlankAttack(at, new PointJP(x, y));
            regulares.unitFlank.newTurnReset();
            return isFlank;
        });
    }

    private static boolean canMoveTo(int x, int y) {
        return GameDriver.onGame(() -> regulares.isCanMakeNormalMoveToTile(new PointJP(x, y)));
    }

    private static GameWorld world() {
        return CampaignBattle.gameState().gameWorld;
    }

    private static TileHelper tiles() {
        return world().tileHelper;
    }

    /**
     * The button of the abilities table with this text (runs on the game thread).
     */
    static com.badlogic.gdx.scenes.scene2d.Actor find(String text) {
        for (com.badlogic.gdx.scenes.scene2d.Actor actor : CampaignBattle.gameState().gameStateStage.getOldStage().getActors()) {
            com.badlogic.gdx.scenes.scene2d.Actor found = find(actor, text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private static com.badlogic.gdx.scenes.scene2d.Actor find(com.badlogic.gdx.scenes.scene2d.Actor actor, String text) {
        if (actor instanceof TextButtonJP && text.contentEquals(((TextButtonJP) actor).getText())) {
            return actor;
        }
        if (actor instanceof com.badlogic.gdx.scenes.scene2d.Group) {
            for (com.badlogic.gdx.scenes.scene2d.Actor child : ((com.badlogic.gdx.scenes.scene2d.Group) actor).getChildren()) {
                com.badlogic.gdx.scenes.scene2d.Actor found = find(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
