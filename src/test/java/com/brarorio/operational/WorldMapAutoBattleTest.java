package com.brarorio.operational;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarorio.desktop.GameDriver;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.world.OpWorld;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * O4, auto battle: an army that has used its moves attacks a weaker enemy next to it; the result
 * box gives both sides' losses, the loser falls back away from the winner and the winner may
 * still advance onto the tile the loser held.
 */
public class WorldMapAutoBattleTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void autoBattleAppliesLossesRetreatAndAdvance() {
        WorldMapPlay.newGame(WorldMapPlay.NATIONALISTS);
        OpWorld world = WorldMapPlay.world();
        OpArmy africa = WorldMapPlay.army("Army of Africa");
        OpArmy east = WorldMapPlay.army("Army of the East");
        // the enemy has marched up to where Africa is going
        GameDriver.run(() -> east.setTile(world.getTileObject(5, 11)));
        int africaHp = GameDriver.onGame(africa::gethp);
        int eastHp = GameDriver.onGame(east::gethp);

        GameDriver.tapWorldTile(4, 9);
        GameDriver.waitFor(() -> world.getArmyList().getSelected() == africa, 10);
        GameDriver.tapWorldTile(4, 11);
        GameDriver.waitFor(() -> africa.getTileObject().getY() == 11 && africa.getMpRemaining() == 0, 10);
        GameDriver.tapWorldTile(5, 11);
        GameDriver.click("Auto");

        GameDriver.waitFor(() -> east.getTileObject().getX() != 5, 10);
        int africaLost = africaHp - GameDriver.onGame(africa::gethp);
        int eastLost = eastHp - GameDriver.onGame(east::gethp);
        assertTrue(africaLost > 0 && eastLost > africaLost);
        GameDriver.waitUntilShown("You win!\n\nAttacker lost: " + africaLost + "\nDefender lost: " + eastLost, 10);
        GameDriver.click("OK");
        // beaten, the enemy falls back two tiles straight away from the winner
        assertArrayEquals(new int[]{7, 11}, WorldMapPlay.tileOf(east));
        assertEquals(0, (int) GameDriver.onGame(east::getMpRemaining));

        // out of moves, the winner may still take the ground it won
        GameDriver.tapWorldTile(4, 11);
        GameDriver.waitFor(() -> world.getArmyList().getSelected() == africa, 10);
        GameDriver.tapWorldTile(5, 11);
        GameDriver.waitFor(() -> africa.getTileObject().getX() == 5, 10);
        assertArrayEquals(new int[]{5, 11}, WorldMapPlay.tileOf(africa));
    }
}
