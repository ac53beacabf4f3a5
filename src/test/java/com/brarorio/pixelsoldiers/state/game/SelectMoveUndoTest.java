package com.brarorio.pixelsoldiers.state.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.logic.selection.UnitSelectionLogic;
import com.brarorio.pixelsoldiers.unit.Unit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.glfw.GLFW;

/**
 * Selecting units on the map of Jarama after deployment: a tap, Ctrl+taps for several units that
 * then move together, Tab for the next unit; a move and its undo.
 */
public class SelectMoveUndoTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void selectSeveralAndNextThenMoveAndUndo() {
        CampaignBattle.startNewCampaign();
        CampaignBattle.tutorialsAlreadyRead();
        CampaignBattle.endDeployment();
        Unit regulares = CampaignBattle.unit("Regulares", CampaignBattle.NATIONALISTS);
        Unit legionaries = CampaignBattle.unit("Legionaries", CampaignBattle.NATIONALISTS);

        GameDriver.tapTile(9, 1);
        assertEquals(regulares, selected());
        assertEquals(9, GameDriver.onGame(() -> selection().tileSelectionLogic.getSelectedTile().x).intValue());
        assertEquals(1, GameDriver.onGame(() -> selection().tileSelectionLogic.getSelectedTile().y).intValue());

        // Ctrl held on the keyboard while tapping adds a unit; a second Ctrl+tap takes it off
        GameDriver.holdKey(GLFW.GLFW_KEY_LEFT_CONTROL, true);
        GameDriver.tapTile(11, 1);
        GameDriver.holdKey(GLFW.GLFW_KEY_LEFT_CONTROL, false);
        assertTrue(GameDriver.onGame(() -> selection().isMultiUnitsSelected()));
        assertEquals(2, GameDriver.onGame(() -> selection().getMultiUnitsSelected().size()).intValue());
        // (taps on one tile are kept apart, or they make a double tap)
        GameDriver.sleep(500);
        GameDriver.holdKey(GLFW.GLFW_KEY_LEFT_CONTROL, true);
        GameDriver.tapTile(11, 1);
        GameDriver.holdKey(GLFW.GLFW_KEY_LEFT_CONTROL, false);
        assertFalse(GameDriver.onGame(() -> selection().isMultiUnitsSelected()));
        // without Ctrl a tap selects that unit alone
        GameDriver.sleep(500);
        GameDriver.tapTile(11, 1);
        assertEquals(legionaries, selected());
        assertFalse(GameDriver.onGame(() -> selection().isMultiUnitsSelected()));

        // both move one row up, keeping their places to each other
        GameDriver.tapTile(9, 1);
        GameDriver.sleep(500);
        GameDriver.holdKey(GLFW.GLFW_KEY_LEFT_CONTROL, true);
        GameDriver.tapTile(11, 1);
        GameDriver.holdKey(GLFW.GLFW_KEY_LEFT_CONTROL, false);
        GameDriver.tapTile(11, 2);
        GameDriver.waitFor(() -> legionaries.getPosition().y == 2 && regulares.getPosition().y == 2, 10);
        assertEquals(9, GameDriver.onGame(() -> regulares.getPosition().x).intValue());

        // Tab picks another unit that still has moves, never one that has moved
        GameDriver.key(Keys.TAB);
        Unit first = selected();
        GameDriver.key(Keys.TAB);
        Unit second = selected();
        assertNotEquals(first, second);
        for (Unit unit : new Unit[]{first, second}) {
            assertTrue(unit.getName(), GameDriver.onGame(() -> unit.getMp() > 0));
            assertEquals(CampaignBattle.NATIONALISTS, unit.getCountry());
        }

        Unit otherRegulares = GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.movementLogic.getUnitAtTile(14, 1));
        int mp = GameDriver.onGame(otherRegulares::getMp);
        GameDriver.tapTile(14, 1);
        GameDriver.tapTile(14, 3);
        GameDriver.waitFor(() -> otherRegulares.getPosition().y == 3, 10);
        assertEquals(otherRegulares, selected());
        GameDriver.click("Undo\n\nMove");
        GameDriver.waitFor(() -> otherRegulares.getPosition().y == 1, 10);
        assertEquals(14, GameDriver.onGame(() -> otherRegulares.getPosition().x).intValue());
        assertEquals(mp, GameDriver.onGame(otherRegulares::getMp).intValue());
        assertEquals(otherRegulares, selected());
    }

    private static UnitSelectionLogic selection() {
        return CampaignBattle.gameState().gameWorld.unitSelectionLogic;
    }

    private static Unit selected() {
        return GameDriver.onGame(() -> selection().getSelectedUnit());
    }
}
