package com.brarorio.pixelsoldiers.state.game.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.state.game.CampaignBattle;
import com.brarorio.pixelsoldiers.unit.Unit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.glfw.GLFW;

/**
 * The desktop keys of a battle (GameStateInputDesktop): X and Z zoom, the arrows pan, Tab picks the
 * next unit, C centres on it, I opens its information, Space holds it, Esc opens and closes the
 * menu, Del goes back to the map, S shows the stats and Enter ends the turn.
 */
public class BattleKeysTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void battleKeys() {
        CampaignBattle.startNewCampaign();
        CampaignBattle.tutorialsAlreadyRead();
        CampaignBattle.endDeployment();

        float zoom = GameDriver.onGame(() -> camera().zoom);
        GameDriver.key(Keys.X);
        assertEquals(zoom + 1, GameDriver.onGame(() -> camera().zoom), 0.001f);
        GameDriver.key(Keys.Z);
        assertEquals(zoom, GameDriver.onGame(() -> camera().zoom), 0.001f);

        // an arrow held down moves the view, 25 a frame, until it is let go: then it stops
        // within the frame that reads the key's release
        float before = GameDriver.onGame(() -> camera().position.x);
        GameDriver.holdKey(GLFW.GLFW_KEY_LEFT, true);
        GameDriver.waitFor(() -> camera().position.x < before, 10);
        GameDriver.holdKey(GLFW.GLFW_KEY_LEFT, false);
        float released = GameDriver.onGame(() -> camera().position.x);
        assertEquals(released, GameDriver.waitUntilSteady(() -> camera().position.x, 10), 25.001f);

        GameDriver.key(Keys.TAB);
        Unit unit = CampaignBattle.selectedUnit();
        assertNotNull(unit);
        assertEquals(CampaignBattle.NATIONALISTS, unit.getCountry());
        CampaignBattle.waitForCamera();
        GameDriver.holdKey(GLFW.GLFW_KEY_DOWN, true);
        GameDriver.waitFor(() -> !isCentredOn(unit), 10);
        GameDriver.holdKey(GLFW.GLFW_KEY_DOWN, false);
        GameDriver.key(Keys.C);
        GameDriver.waitFor(() -> isCentredOn(unit), 10);

        GameDriver.key(Keys.I);
        GameDriver.waitUntilShown("Close window", 10);
        assertTrue(GameDriver.isShown(unit.getName()));
        GameDriver.click("Close window");

        GameDriver.key(Keys.SPACE);
        assertTrue(GameDriver.onGame(unit::getSentry));
        assertNotEquals(unit, CampaignBattle.selectedUnit());

        GameDriver.key(Keys.ESCAPE);
        assertEquals(0, CampaignBattle.mode());
        assertTrue(GameDriver.isShown("Resume"));
        GameDriver.key(Keys.ESCAPE);
        assertEquals(1, CampaignBattle.mode());
        GameDriver.key(Keys.ESCAPE);
        GameDriver.key(Keys.DEL);
        assertEquals(1, CampaignBattle.mode());

        GameDriver.key(Keys.S);
        assertEquals(20, CampaignBattle.mode());
        GameDriver.click("OK");
        CampaignBattle.waitForMode(1, 10);

        CampaignBattle.endTurn();
        assertEquals(2, GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.getTurnManager().getCurrTurn()).intValue());
    }

    private static com.badlogic.gdx.graphics.OrthographicCamera camera() {
        return CampaignBattle.gameState().gameStateRender.getCam();
    }

    private static boolean isCentredOn(Unit unit) {
        return Math.abs(camera().position.x - (unit.getPosition().x * 32 + 16)) < 2
                && Math.abs(camera().position.y - (unit.getPosition().y * 32 + 16)) < 2;
    }
}
