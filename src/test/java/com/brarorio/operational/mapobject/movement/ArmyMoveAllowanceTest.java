/*
 * Checks which tiles an army may move to on a RulesWorld, asking isPossibleMoveTile after the move
 * tiles have been recomputed. Terrain, roads, an enemy army and an all-cavalry army are set up one
 * after another on the same world, so each later check also carries the earlier changes.
 */
package com.brarorio.operational.mapobject.movement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarorio.operational.RulesWorld;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;
import com.brarorio.pixelsoldiers.xml.unit.UnitXmlFactory;
import org.junit.Test;

/**
 * What a turn's move allowance reaches on the world map: open ground costs 2 of an army's 4, woods
 * 4, water cannot be entered, road to road costs 1, an all-cavalry army has 6, and an enemy army
 * cannot be passed through.
 */
public class ArmyMoveAllowanceTest {

    private final RulesWorld rules = new RulesWorld();

    /**
     * Recomputes the tiles before every query, because a move, a terrain or road change or a new
     * army changes them; the answer holds only for the army's current tile and remaining
     * allowance.
     */
    private boolean reaches(OpArmy army, int x, int y) {
        army.setPossibleMoveAndAttackAndMergeTiles(rules.world.getTileGrid(), rules.world);
        return army.isPossibleMoveTile(rules.world.getTileObject(x, y));
    }

    @Test
    public void openGroundTakesTwoTilesAndAMoveSpendsTheAllowance() {
        OpArmy army = rules.army(rules.reds, 5, 5, 2);
        assertEquals(4, army.getMpRemaining());
        // With 4 points at 2 per open tile, the army reaches two tiles straight (5,7) or one
        // across and one down (6,6), but not three tiles, (5,8) or (7,6), which would cost 6.
        assertTrue(reaches(army, 5, 7));
        assertTrue(reaches(army, 6, 6));
        assertFalse(reaches(army, 5, 8));
        assertFalse(reaches(army, 7, 6));

        rules.world.getArmyList().setSelected(army, rules.world.getTileGrid(), rules.world);
        rules.world.getArmyList().moveSelectedArmyHere(rules.world.getTileObject(5, 6), rules.world.getTileGrid(), rules.world);
        assertEquals(6, army.getTileObject().getY());
        // One open tile cost 2 and left 2, which is enough for exactly one more tile.
        assertEquals(2, army.getMpRemaining());
        assertTrue(reaches(army, 5, 7));
        assertFalse(reaches(army, 5, 8));
    }

    @Test
    public void terrainRoadsCavalryAndEnemiesChangeTheReach() {
        OpArmy army = rules.army(rules.reds, 5, 5, 2);
        rules.world.getTileObject(6, 5).setTerrainAtTile(0);
        rules.world.getTileObject(4, 5).setTerrainAtTile(7);
        // The army can enter the tile set to terrain 0 but not go past it to 7,5, while it cannot
        // enter the tile set to terrain 7 at all.
        assertTrue(reaches(army, 6, 5));
        assertFalse(reaches(army, 7, 5));
        assertFalse(reaches(army, 4, 5));

        for (int y = 5; y < 12; y++) {
            rules.world.getTileObject(5, y).setRoadAtTile(true);
        }
        // Along the road from 5,5 each step costs 1, so 4 points reach 5,9 but not 5,10.
        assertTrue(reaches(army, 5, 9));
        assertFalse(reaches(army, 5, 10));
        // an enemy on the road stops the march there
        rules.army(rules.blues, 5, 7, 1);
        assertTrue(reaches(army, 5, 6));
        assertFalse(reaches(army, 5, 7));
        assertFalse(reaches(army, 5, 8));

        UnitXml horse = new UnitXmlFactory().getNewBasicUnitXmlForTests(rules.reds);
        horse.mainType = 1;
        OpArmy cavalry = rules.army(rules.reds, 1, 1, 2, horse);
        // An army whose units are all of main type 1 starts with 6 points, three open tiles: 1,4
        // but not 1,5.
        assertEquals(6, cavalry.getMpRemaining());
        assertTrue(reaches(cavalry, 1, 4));
        assertFalse(reaches(cavalry, 1, 5));
    }
}
