package com.brarorio.operational;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import com.brarorio.desktop.GameDriver;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.world.OpWorld;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * O2: an army is selected by a tap, cannot go beyond its move allowance, is organised into two
 * armies, and the part split off moves next to it and merges back.
 */
public class WorldMapArmyOrdersTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void selectMoveSplitAndMergeAnArmy() {
        WorldMapPlay.newGame(WorldMapPlay.NATIONALISTS);
        OpWorld world = WorldMapPlay.world();
        OpArmy africa = WorldMapPlay.army("Army of Africa");
        assertArrayEquals(new int[]{4, 9}, WorldMapPlay.tileOf(africa));

        GameDriver.tapWorldTile(4, 9);
        GameDriver.waitFor(() -> world.getArmyList().getSelected() == africa, 10);
        // three tiles off, one more than a turn's move: the tap does not move it
        GameDriver.tapWorldTile(4, 12);
        GameDriver.waitFor(() -> !world.getArmyList().isAnySelected(), 10);
        assertArrayEquals(new int[]{4, 9}, WorldMapPlay.tileOf(africa));

        GameDriver.tapWorldTile(4, 9);
        GameDriver.waitFor(() -> world.getArmyList().getSelected() == africa, 10);
        GameDriver.click("Organise");
        GameDriver.click("Split");
        GameDriver.click("OK");
        GameDriver.waitFor(() -> world.getArmyList().getSelected() != africa, 10);
        OpArmy splitOff = GameDriver.onGame(() -> (OpArmy) world.getArmyList().getSelected());
        assertEquals(5, (int) GameDriver.onGame(africa::getNumUnits));
        assertEquals(1, (int) GameDriver.onGame(splitOff::getNumUnits));
        assertNotSame(africa, splitOff);

        GameDriver.tapWorldTile(4, 10);
        GameDriver.waitFor(() -> splitOff.getTileObject().getY() == 10, 10);
        GameDriver.click("Merge");
        GameDriver.tapWorldTile(4, 9);
        GameDriver.waitFor(() -> splitOff.isDestroyed(), 10);
        assertEquals(6, (int) GameDriver.onGame(africa::getNumUnits));
        assertEquals(0, (int) GameDriver.onGame(africa::getMpRemaining));
        assertFalse(GameDriver.onGame(() -> world.getArmyList().getObjects().contains(splitOff)));
    }
}
