/*
 * Plays a Nationalist turn that buys a unit at tile (3, 10), ends it, and moves the Army of Africa
 * one tile, then records money and the Centre's tile, leaves to the main menu and continues. The
 * reloaded world is compared with those records: turn, season, side to move, money, army count,
 * the bought army and both named armies. A second move follows, and the saved preferences are read
 * before and after pause, showing that the move by itself does not write the save while pause
 * does.
 */
package com.brarorio.operational;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.brarorio.desktop.GameDriver;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.settings.op.SettingsOperationSave;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * O7: leaving the world map for the main menu saves it, and Continue brings back the same world
 * (turn, season, money, armies); a pause of the program saves it too.
 */
public class WorldMapSaveTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    /**
     * Scans ARMY0_NAME, ARMY1_NAME and on until the first missing index, and returns the X saved
     * for the first army with that name, or -1 if none; a gap in the numbering ends the search.
     */
    private static int savedX(String armyName) {
        Preferences prefs = SettingsOperationSave.getPrefs(WorldMapPlay.NATIONALISTS);
        for (int i = 0; prefs.contains("ARMY" + i + "_NAME"); i++) {
            if (armyName.equals(prefs.getString("ARMY" + i + "_NAME"))) {
                return prefs.getInteger("ARMY" + i + "_X");
            }
        }
        return -1;
    }

    @Test
    public void leavingSavesTheWorldAndContinueBringsItBack() {
        WorldMapPlay.newGame(WorldMapPlay.NATIONALISTS);
        OpWorld world = WorldMapPlay.world();
        GameDriver.tapWorldTile(3, 10);
        GameDriver.click("Pts 100");
        // The four armies of a new game plus the bought one make five, so this waits for the
        // purchase to have made its army.
        GameDriver.waitFor(() -> world.getArmyList().size() == 5, 10);
        GameDriver.click("End Turn");
        GameDriver.waitFor(() -> world.getOpTurn().getTurn() == 2 && world.getOpTurn().isHumanTurn(), 60);
        OpArmy africa = WorldMapPlay.army("Army of Africa");
        GameDriver.tapWorldTile(4, 9);
        // Waiting for the selection makes sure the next tap is made with Africa selected.
        GameDriver.waitFor(() -> world.getArmyList().getSelected() == africa, 10);
        GameDriver.tapWorldTile(5, 9);
        GameDriver.waitFor(() -> africa.getTileObject().getX() == 5, 10);
        // Read after the move, this is the money the loaded world must hold.
        int money = GameDriver.onGame(() -> world.worldEconomy.getCountryEconomy(WorldMapPlay.NATIONALISTS).getPoints());
        int[] centre = WorldMapPlay.tileOf(WorldMapPlay.army("Army of the Centre"));

        GameDriver.click("Main Menu");
        GameDriver.waitForState(MenuState.class);
        GameDriver.click("Continue");
        // the world is built anew once the loading screen has faded in
        GameDriver.waitFor(() -> WorldMapPlay.world() != world, 60);
        // The new world must also have its input ready before the taps further down.
        WorldMapPlay.waitForWorld();

        OpWorld loaded = WorldMapPlay.world();
        assertEquals(2, (int) GameDriver.onGame(() -> loaded.getOpTurn().getTurn()));
        assertEquals("WINTER", GameDriver.onGame(() -> loaded.getOpTurn().getSeason().toString()));
        // On load the turn is the Nationalists' own, so the player can move at once.
        assertEquals(WorldMapPlay.NATIONALISTS, (int) GameDriver.onGame(() -> loaded.getOpTurn().getCountry().getId()));
        assertEquals(money, (int) GameDriver.onGame(() -> loaded.worldEconomy.getCountryEconomy(WorldMapPlay.NATIONALISTS).getPoints()));
        assertEquals(5, (int) GameDriver.onGame(() -> loaded.getArmyList().size()));
        // The bought army, still of one unit, is back on its tile.
        assertEquals(1, (int) GameDriver.onGame(() -> ((OpArmy) loaded.getArmyList().getMapObjectAtTile(3, 10)).getNumUnits()));
        assertArrayEquals(centre, WorldMapPlay.tileOf(WorldMapPlay.army("Army of the Centre")));
        OpArmy africaLoaded = WorldMapPlay.army("Army of Africa");
        assertArrayEquals(new int[]{5, 9}, WorldMapPlay.tileOf(africaLoaded));
        // the move it made this turn is spent still
        assertEquals(2, (int) GameDriver.onGame(africaLoaded::getMpRemaining));
        assertEquals(6, (int) GameDriver.onGame(africaLoaded::getNumUnits));

        GameDriver.tapWorldTile(5, 9);
        GameDriver.waitFor(() -> loaded.getArmyList().getSelected() == africaLoaded, 10);
        GameDriver.tapWorldTile(6, 9);
        GameDriver.waitFor(() -> africaLoaded.getTileObject().getX() == 6, 10);
        // Before pause the save still holds x 5, written when the test left for the menu; the move
        // to 6 is only saved by pause below.
        assertEquals(5, (int) GameDriver.onGame(() -> savedX("Army of Africa")));
        // Run on the game thread, as pause would be when the program is paused.
        GameDriver.run(() -> Gdx.app.getApplicationListener().pause());
        assertEquals(6, (int) GameDriver.onGame(() -> savedX("Army of Africa")));
    }
}
