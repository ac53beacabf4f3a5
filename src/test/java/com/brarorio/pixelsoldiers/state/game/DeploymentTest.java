package com.brarorio.pixelsoldiers.state.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.unit.Unit;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * On turn 1 the player places his units inside his own deployment zone (the bottom four rows of
 * Jarama) with the enemy out of sight, then ends the deployment and the battle starts.
 */
public class DeploymentTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void unitsArePlacedInsideTheZoneThenDeploymentEnds() {
        CampaignBattle.startNewCampaign();
        CampaignBattle.tutorialsAlreadyRead();
        Unit regulares = CampaignBattle.unit("Regulares", CampaignBattle.NATIONALISTS);
        Unit enemy = CampaignBattle.unit("Popular Army", CampaignBattle.REPUBLICANS);
        assertTrue(GameDriver.isShown("Deploy your troops"));
        assertFalse(GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.lineOfSightManager.isShouldRenderThisUnitForCurrentPlayer(enemy)));

        // a tap on a tile of the zone puts the unit there, whatever its moves, and lets it go
        GameDriver.tapTile(9, 1);
        GameDriver.tapTile(9, 3);
        GameDriver.waitFor(() -> regulares.getPosition().y == 3, 10);
        assertNull(CampaignBattle.selectedUnit());
        // a tile outside the zone takes nobody: the tap lets the unit go where it stands (taps on
        // one tile kept apart, not a double tap)
        GameDriver.sleep(500);
        GameDriver.tapTile(9, 3);
        assertEquals(regulares, CampaignBattle.selectedUnit());
        GameDriver.tapTile(9, 4);
        assertNull(CampaignBattle.selectedUnit());
        assertEquals(3, GameDriver.onGame(() -> regulares.getPosition().y).intValue());

        // no turn can end before the deployment does: Enter, taken at once, changes nothing
        GameDriver.key(Keys.ENTER);
        assertEquals(1, CampaignBattle.mode());
        assertEquals(CampaignBattle.NATIONALISTS, GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.getTurnManager().getCurrCountry()).intValue());

        GameDriver.click("End deployment");
        assertTrue(GameDriver.isShown("Finish deployment and start the battle?"));
        GameDriver.click("Yes");
        GameDriver.waitFor(() -> !CampaignBattle.gameState().gameWorld.deploymentStatus.isAnyPlayerDeploying(), 10);
        assertFalse(GameDriver.isShown("End deployment"));
        assertEquals(1, GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.getTurnManager().getCurrTurn()).intValue());

        // now the unit moves by its move points, out of the zone
        GameDriver.sleep(500);
        GameDriver.tapTile(9, 3);
        GameDriver.tapTile(9, 5);
        GameDriver.waitFor(() -> regulares.getPosition().y == 5, 10);
    }
}
