/*
 * Starts a Republican game from the main menu and checks, on turn 1 before any input, the world it
 * builds: the player's country, turn and season, the status line, the armies, cities, supply
 * sources and AI points. Most reads of game objects go through GameDriver.onGame. The expected
 * counts and tiles are those of the world map's own data, so a change to that map changes them.
 */
package com.brarorio.operational;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarorio.desktop.GameDriver;
import com.brarorio.operational.ai.point.AiOpPoint;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.cities.City;
import com.brarorio.operational.world.OpWorld;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * O1: Operational, then a country, builds the world of maps/op/world.tmx for that player.
 */
public class WorldMapNewGameTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void newGameBuildsTheWorldFromTheWorldMapForTheChosenCountry() {
        WorldMapPlay.newGame(WorldMapPlay.REPUBLICANS);
        OpWorld world = WorldMapPlay.world();

        assertEquals(WorldMapPlay.REPUBLICANS, (int) GameDriver.onGame(world::getPlayerCountryId));
        assertEquals(1, (int) GameDriver.onGame(() -> world.getOpTurn().getTurn()));
        assertEquals("SUMMER", GameDriver.onGame(() -> world.getOpTurn().getSeason().toString()));
        // the player moves first, with the start money and the cities' cash less the upkeep
        assertTrue(GameDriver.onGame(() -> world.getOpTurn().isHumanTurn()));
        // The status line must match exactly, with four spaces and a newline; the +78 is the
        // Republicans' cash per turn less upkeep, against +71 for the Nationalists.
        assertTrue(GameDriver.isShown("Republican Spain    £500(+78)\nTurn: 1 (SUMMER)"));

        assertEquals(4, (int) GameDriver.onGame(() -> world.getArmyList().size()));
        OpArmy centre = WorldMapPlay.army("Army of the Centre");
        // tileOf returns {x, y}, so the Army of the Centre stands at x 14, y 8.
        assertArrayEquals(new int[]{14, 8}, WorldMapPlay.tileOf(centre));
        assertEquals(WorldMapPlay.REPUBLICANS, (int) GameDriver.onGame(() -> centre.getCountry().getId()));
        assertEquals(6, (int) GameDriver.onGame(centre::getNumUnits));
        assertEquals("Miaja", GameDriver.onGame(() -> centre.leaderComponent.getLeaders().get(0).getName()));

        assertEquals(6, (int) GameDriver.onGame(() -> world.getCityList().size()));
        // The city list returns a general map object, hence the cast; tile (13, 9) is where Madrid
        // must be.
        City madrid = GameDriver.onGame(() -> (City) world.getCityList().getMapObjectAtTile(13, 9));
        assertEquals("Madrid", GameDriver.onGame(madrid::getName));
        assertTrue(GameDriver.onGame(() -> madrid.isCountryCapital(world.getCountry(WorldMapPlay.REPUBLICANS))));
        assertEquals(100, (int) GameDriver.onGame(madrid::getCashPerTurn));
        assertEquals(6, (int) GameDriver.onGame(() -> world.getSupplySourceList().size()));

        assertEquals(4, (int) GameDriver.onGame(() -> world.getAiPointList().size()));
        // The first AI point on Madrid's tile belongs to the Nationalists, though the city is the
        // Republican capital; its country and priority are read outside onGame.
        AiOpPoint madridPoint = GameDriver.onGame(() -> world.getAiPointList().getAiOpPointsAtTile(13, 9).get(0));
        assertEquals(WorldMapPlay.NATIONALISTS, madridPoint.getCountry().getId());
        assertEquals(10, madridPoint.getPriority());
    }
}
