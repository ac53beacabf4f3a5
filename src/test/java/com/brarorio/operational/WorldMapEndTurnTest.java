package com.brarorio.operational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarorio.desktop.GameDriver;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.world.OpWorld;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;

/**
 * O5: End Turn hands the turn to the computer, whose chief buys with its money and whose armies
 * move, and which ends its own turn; each new turn brings the next season.
 */
public class WorldMapEndTurnTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    private static int regiments(OpWorld world, int countryId) {
        int regiments = 0;
        for (OpMapObject army : world.getArmyList().getObjectsBelongingToCountry(world.getCountry(countryId))) {
            regiments += ((OpArmy) army).getNumUnits();
        }
        return regiments;
    }

    @Test
    public void computerPlaysItsTurnAndTheSeasonChanges() {
        WorldMapPlay.newGame(WorldMapPlay.NATIONALISTS);
        OpWorld world = WorldMapPlay.world();
        OpArmy centre = WorldMapPlay.army("Army of the Centre");
        int[] centreBefore = WorldMapPlay.tileOf(centre);
        int republicanRegiments = GameDriver.onGame(() -> regiments(world, WorldMapPlay.REPUBLICANS));
        // enough money for the computer's chief to spend on new units
        GameDriver.run(() -> world.worldEconomy.forceSetCountryEconomyPoints(WorldMapPlay.REPUBLICANS, 1500));

        GameDriver.click("End Turn");
        GameDriver.waitFor(() -> world.getOpTurn().getTurn() == 2 && world.getOpTurn().isHumanTurn(), 60);

        assertTrue(Arrays.toString(centreBefore), !Arrays.equals(centreBefore, WorldMapPlay.tileOf(centre)));
        assertEquals(0, (int) GameDriver.onGame(centre::getMpRemaining));
        // the chief buys while it holds more than 1200, then the turn's income comes in
        int republicanMoney = GameDriver.onGame(() -> world.worldEconomy.getCountryEconomy(WorldMapPlay.REPUBLICANS).getPoints());
        assertTrue("money " + republicanMoney, republicanMoney <= 1200 + 78);
        assertTrue(GameDriver.onGame(() -> regiments(world, WorldMapPlay.REPUBLICANS)) > republicanRegiments);
        assertEquals("WINTER", GameDriver.onGame(() -> world.getOpTurn().getSeason().toString()));
        GameDriver.waitUntilShown("Nationalist Spain    £571(+71)\nTurn: 2 (WINTER)", 10);

        GameDriver.click("End Turn");
        GameDriver.waitFor(() -> world.getOpTurn().getTurn() == 3 && world.getOpTurn().isHumanTurn(), 60);
        assertEquals("SUMMER", GameDriver.onGame(() -> world.getOpTurn().getSeason().toString()));
    }
}
