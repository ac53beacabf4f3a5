package com.brarorio.operational;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.brarorio.desktop.GameDriver;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.xml.levelXml.tes.LevelType;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.unit.Unit;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Map;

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
        // the computer's first turn may already have changed the army: its men as they are now
        Map<Integer, Integer> eastMen = WorldMapPlay.men(east);

        WorldMapPlay.fightBattle(africa, 5, 9);
        assertEquals(LevelType.OP_BATTLE, GameDriver.onGame(() -> GameDriver.stateManager().gameState.gameWorld.level.getLevelType()));
        assertEquals("WINTER", GameDriver.onGame(() -> SettingsSkirmishSave.season.toString()));
        // the fight itself is the battle's own business: here one enemy regiment has lost half
        // its men and the rest of the enemy runs
        int[] battered = {-1, 0};
        GameDriver.run(() -> {
            for (Unit unit : GameDriver.stateManager().gameState.gameWorld.level.unitCollection.getUnits()) {
                if (unit.getCountry() == WorldMapPlay.REPUBLICANS) {
                    if (battered[0] == -1 && unit.getOpArmyId() == eastId) {
                        unit.hp -= unit.getHp() / 2;
                        battered[0] = unit.getOpId();
                        battered[1] = unit.hp;
                    }
                    unit.unitMorale.setState(2);
                }
            }
        });
        assertNotEquals(-1, battered[0]);
        GameDriver.key(Input.Keys.ENTER);
        WorldMapPlay.continueToWorld(world);
        OpWorld after = WorldMapPlay.world();
        OpArmy eastAfter = GameDriver.onGame(() -> (OpArmy) after.getArmyList().getObjectFromId(eastId));
        OpArmy africaAfter = WorldMapPlay.army("Army of Africa");
        // the regiment's losses are kept and the rest of the army is as it was (a friendly
        // army it may have fallen back onto joins it)
        eastMen.put(battered[0], battered[1]);
        Map<Integer, Integer> eastMenAfter = WorldMapPlay.men(eastAfter);
        eastMenAfter.keySet().retainAll(eastMen.keySet());
        assertEquals(eastMen, eastMenAfter);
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
