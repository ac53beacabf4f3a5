/*
 * Drives the world map through its keyboard from a new Nationalist game and waits on the camera or
 * the turn after each key, not on a fixed delay. The camera is fetched once, by reflection from
 * the map's renderer, and the later checks read that same object the map draws with. The steps
 * depend on their order: the army Tab selects is the one A must centre on after the pan, and F10
 * comes last because it replaces the world the earlier checks hold.
 */
package com.brarorio.operational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.brarorio.desktop.GameDriver;
import com.brarorio.operational.map.MapCam;
import com.brarorio.operational.map.OpMap;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.world.OpWorld;
import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Field;

/**
 * K1 on the world map (OpKeyInput): Tab selects a friendly army and centres on it, A centres on
 * the selected army, X and Z zoom out and in, a held arrow pans, Enter ends the turn and F10
 * starts the world map afresh.
 */
public class WorldMapKeysTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    /**
     * Reads two private fields in turn: OpMap's renderer, then mapCam looked up on the renderer's
     * runtime class; the test calls it through GameDriver.onGame.
     */
    private static OrthographicCamera cam(OpWorld world) throws ReflectiveOperationException {
        Field renderer = OpMap.class.getDeclaredField("renderer");
        renderer.setAccessible(true);
        Field mapCam = renderer.get(world.map).getClass().getDeclaredField("mapCam");
        mapCam.setAccessible(true);
        return ((MapCam) mapCam.get(renderer.get(world.map))).getCam();
    }

    /**
     * The camera counts as centred when its position equals the tile's coordinates times 32,
     * compared exactly: tile (4, 9) needs (128, 288).
     */
    private static boolean isCentredOn(OrthographicCamera cam, OpMapObject army) {
        return cam.position.x == army.getTileObject().getX() * 32 && cam.position.y == army.getTileObject().getY() * 32;
    }

    @Test
    public void worldMapKeys() throws Exception {
        WorldMapPlay.newGame(WorldMapPlay.NATIONALISTS);
        OpWorld world = WorldMapPlay.world();
        OrthographicCamera cam = GameDriver.onGame(() -> cam(world));

        GameDriver.key(Keys.TAB);
        GameDriver.waitFor(() -> world.getArmyList().isAnySelected(), 10);
        // Kept so that after the pan has moved the view away, the A step can be checked against
        // this same army.
        OpMapObject selected = GameDriver.onGame(() -> world.getArmyList().getSelected());
        assertEquals(WorldMapPlay.NATIONALISTS, selected.getCountry().getId());
        GameDriver.waitFor(() -> isCentredOn(cam, selected), 10);

        float zoom = GameDriver.onGame(() -> cam.zoom);
        GameDriver.key(Keys.X);
        // X adds 0.1 to the zoom and Z takes it back; the tolerance of 0.001 allows for float sums
        // that are not exact.
        GameDriver.waitFor(() -> Math.abs(cam.zoom - (zoom + 0.1f)) < 0.001f, 10);
        GameDriver.key(Keys.Z);
        GameDriver.waitFor(() -> Math.abs(cam.zoom - zoom) < 0.001f, 10);

        // a held arrow moves the view 5 a frame; let go, it stops at once
        float x = GameDriver.onGame(() -> cam.position.x);
        // keyDown alone leaves the arrow held until the keyUp below, so the view goes on moving
        // across frames in between.
        GameDriver.run(() -> Gdx.input.getInputProcessor().keyDown(Keys.RIGHT));
        GameDriver.waitFor(() -> cam.position.x > x, 10);
        GameDriver.run(() -> Gdx.input.getInputProcessor().keyUp(Keys.RIGHT));
        float released = GameDriver.onGame(() -> cam.position.x);
        // One more frame's step of 5 may land after the release, so the steady position may differ
        // from the released one by up to 5.
        assertEquals(released, GameDriver.waitUntilSteady(() -> cam.position.x, 10), 5.001f);
        GameDriver.key(Keys.A);
        GameDriver.waitFor(() -> isCentredOn(cam, selected), 10);

        GameDriver.key(Keys.ENTER);
        // Sixty seconds, as the computer plays its whole turn before the turn count reaches 2.
        GameDriver.waitFor(() -> world.getOpTurn().getTurn() == 2 && world.getOpTurn().isHumanTurn(), 60);

        GameDriver.key(Keys.F10);
        // F10 builds a new OpWorld: the test first waits for the reference to change, then for
        // that world's input to be ready.
        GameDriver.waitFor(() -> WorldMapPlay.world() != world, 30);
        WorldMapPlay.waitForWorld();
        OpWorld restarted = WorldMapPlay.world();
        assertNotSame(world, restarted);
        assertEquals(1, (int) GameDriver.onGame(() -> restarted.getOpTurn().getTurn()));
    }
}
