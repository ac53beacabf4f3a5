package com.brarorio.operational;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.brarorio.desktop.GameDriver;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.armies.units.OpUnit;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * O4, tactical battle: Fight Battle opens the attack as an op battle in the season's terrain;
 * when the enemy is beaten, Continue brings the world map back with the battle's losses, the
 * loser's retreat and the winner's advance.
 */
public class WorldMapTacticalBattleTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void foughtBattleReturnsToTheWorldWithLossesRetreatAndAdvance() {
        WorldMapPlay.newGame(WorldMapPlay.NATIONALISTS);
        OpWorld world = WorldMapPlay.world();
        GameDriver.click("End Turn");
        GameDriver.waitFor(() -> world.getOpTurn().getTurn() == 2 && world.getOpTurn().isHumanTurn(), 60);
        OpArmy africa = WorldMapPlay.army("Army of Africa");
        OpArmy east = WorldMapPlay.army("Army of the East");
        // the enemy has marched up next to Africa
        GameDriver.run(() -> east.setTile(world.getTileObject(5, 9)));
        int eastId = GameDriver.onGame(east::getId);

        GameDriver.tapWorldTile(4, 9);
        GameDriver.waitFor(() -> world.getArmyList().getSelected() == africa, 10);
        GameDriver.tapWorldTile(5, 9);
        GameDriver.click("Fight Battle");
        GameDriver.waitForState(GameState.class);
        GameDriver.click("Fight!");
        assertEquals(LevelType.OP_BATTLE, GameDriver.onGame(() -> GameDriver.stateManager().gameState.gameWorld.level.getLevelType()));
        assertEquals("WINTER", GameDriver.onGame(() -> SettingsSkirmishSave.season.toString()));
        for (int i = 0; i < 30 && !GameDriver.isShown("End deployment"); i++) {
            if (GameDriver.isShown("OK")) {
                GameDriver.click("OK");
            }
            GameDriver.sleep(200);
        }
        GameDriver.click("End deployment");
        GameDriver.click("Yes");
        // the fight itself is the battle's own business: here one enemy regiment has lost half
        // its men and the rest of the enemy runs
        int[] battered = new int[1];
        GameDriver.run(() -> {
            for (Unit unit : GameDriver.stateManager().gameState.gameWorld.level.unitCollection.getUnits()) {
                if (unit.getCountry() == WorldMapPlay.REPUBLICANS) {
                    if (unit.getHp() == 600) {
                        unit.hp = 300;
                        battered[0] = unit.getOpId();
                    }
                    unit.unitMorale.setState(2);
                }
            }
        });
        GameDriver.key(Input.Keys.ENTER);
        GameDriver.click("Continue");

        WorldMapPlay.waitForWorld();
        OpWorld after = WorldMapPlay.world();
        OpArmy eastAfter = GameDriver.onGame(() -> (OpArmy) after.getArmyList().getObjectFromId(eastId));
        OpArmy africaAfter = WorldMapPlay.army("Army of Africa");
        OpUnit batteredUnit = GameDriver.onGame(() -> {
            for (OpUnit unit : eastAfter.getUnits()) {
                if (unit.getId() == battered[0]) {
                    return unit;
                }
            }
            return null;
        });
        assertEquals(300, (int) GameDriver.onGame(batteredUnit::getHp));
        assertEquals(1200, (int) GameDriver.onGame(eastAfter::gethp));
        // beaten, the enemy fell back east, straight away from the winner
        int[] eastTile = WorldMapPlay.tileOf(eastAfter);
        assertTrue(eastTile[0] > 5);
        assertEquals(9, eastTile[1]);
        assertArrayEquals(new int[]{4, 9}, WorldMapPlay.tileOf(africaAfter));
        assertTrue(GameDriver.onGame(() -> africaAfter.victoryAdvanceTiles.isTileInList(after.getTileObject(5, 9))));
        // still the second turn, in winter
        assertEquals(2, (int) GameDriver.onGame(() -> after.getOpTurn().getTurn()));
        assertEquals("WINTER", GameDriver.onGame(() -> after.getOpTurn().getSeason().toString()));
    }
}
