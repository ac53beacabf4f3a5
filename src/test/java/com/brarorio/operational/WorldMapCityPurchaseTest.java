package com.brarorio.operational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarorio.desktop.GameDriver;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.world.OpWorld;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * O3: a city sells a unit for money, which makes an army on the city; the turn's end adds the
 * cities' cash less the armies' upkeep.
 */
public class WorldMapCityPurchaseTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void cityBuysARegimentAndTheTurnEndAddsIncomeLessUpkeep() {
        WorldMapPlay.newGame(WorldMapPlay.NATIONALISTS);
        OpWorld world = WorldMapPlay.world();
        // Burgos 100, Salamanca 50 and Zaragoza 50 a turn, less a tenth of the points of the
        // eleven units in the two armies
        assertTrue(GameDriver.isShown("Nationalist Spain    £500(+71)\nTurn: 1 (SUMMER)"));

        GameDriver.tapWorldTile(3, 10);
        GameDriver.click("Pts 100");
        GameDriver.waitFor(() -> world.getArmyList().getMapObjectAtTile(3, 10) != null, 10);
        OpArmy recruits = GameDriver.onGame(() -> (OpArmy) world.getArmyList().getMapObjectAtTile(3, 10));
        assertEquals("Regulares", GameDriver.onGame(() -> recruits.getUnits().get(0).getDisplayName()));
        assertEquals(1, (int) GameDriver.onGame(recruits::getNumUnits));
        // the new regiment's upkeep is a tenth of its 100 points
        GameDriver.waitUntilShown("Nationalist Spain    £400(+61)\nTurn: 1 (SUMMER)", 10);

        GameDriver.click("End Turn");
        GameDriver.waitFor(() -> world.getOpTurn().getTurn() == 2 && world.getOpTurn().isHumanTurn(), 60);
        assertEquals(461, (int) GameDriver.onGame(() -> world.worldEconomy.getCountryEconomy(WorldMapPlay.NATIONALISTS).getPoints()));
    }
}
