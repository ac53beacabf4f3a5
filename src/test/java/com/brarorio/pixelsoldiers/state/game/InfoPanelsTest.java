package com.brarorio.pixelsoldiers.state.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.leadership.Leader;
import com.brarorio.pixelsoldiers.state.game.leaderInfo.TableLeaderInfoText;
import com.brarorio.pixelsoldiers.state.message.MsgBox;
import com.brarorio.pixelsoldiers.unit.Unit;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * What the player reads about the battlefield: a tile's terrain (long press), a unit's full
 * information (long press; none for an enemy out of sight), the small unit and leader panels, the
 * leader's own box and a new name given to him.
 */
public class InfoPanelsTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void terrainUnitAndLeaderInfoAndLeaderRenamed() {
        CampaignBattle.startNewCampaign();
        CampaignBattle.tutorialsAlreadyRead();
        CampaignBattle.endDeployment();

        GameDriver.longPressTile(6, 6);
        GameDriver.waitUntilShown("Bridge\nMove: 1\nDefence: minus 30%", 10);
        GameDriver.longPressTile(12, 11);
        GameDriver.waitUntilShown("Star\nOpen ground\nMove: 1\nDefence: 0%", 10);

        // an enemy in the fog of war tells nothing
        Unit enemy = CampaignBattle.unit("Popular Army", CampaignBattle.REPUBLICANS);
        assertFalse(GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.lineOfSightManager.isTileVisibleToCountry(CampaignBattle.NATIONALISTS, enemy.getPosition().x, enemy.getPosition().y)));
        GameDriver.longPressTile(enemy.getPosition().x, enemy.getPosition().y);
        // the press is taken (its tile is selected), and no box is shown or waiting
        GameDriver.waitFor(() -> CampaignBattle.gameState().gameWorld.unitSelectionLogic.tileSelectionLogic.getSelectedTile().toString().equals(enemy.getPosition().toString()), 10);
        assertFalse(GameDriver.onGame(() -> GameDriver.stateManager().isMessageBoxActive() || !MsgBox.getMessageBoxMessagesStatic().isEmpty()));

        GameDriver.longPressTile(11, 1);
        GameDriver.waitUntilShown("Close window", 10);
        assertTrue(GameDriver.isShown("Legionaries"));
        assertTrue(GameDriver.isShown("Rifle"));
        assertTrue(GameDriver.isShownStartingWith("Men......"));
        GameDriver.click("Close window");
        GameDriver.waitUntilShown("Legionaries\nMen: 600 of 600\nRange: 3", 10);

        Unit legionaries = CampaignBattle.unit("Legionaries", CampaignBattle.NATIONALISTS);
        Leader leader = GameDriver.onGame(legionaries::getLeaderAttached);
        String panel = GameDriver.onGame(() -> new TableLeaderInfoText().getLeaderInfoTextSmall(leader));
        assertTrue(panel, panel.startsWith(leader.getRankString() + " " + leader.getName() + "\n"));
        GameDriver.click(panel);
        GameDriver.waitUntilShown("Edit name", 10);
        assertTrue(GameDriver.isShownStartingWith(leader.getRankString() + " " + leader.getName() + "\nExperience: "));
        GameDriver.click("Edit name");
        GameDriver.waitUntilShown("Edit name...", 10);
        // the old name is selected in the box, so typing replaces it
        for (char c : "Mola".toCharArray()) {
            GameDriver.run(() -> Gdx.input.getInputProcessor().keyTyped(c));
        }
        GameDriver.click("OK");
        GameDriver.waitFor(() -> leader.getName().equals("Mola"), 10);
        GameDriver.waitUntilShown(panel.replace(panel.substring(0, panel.indexOf('\n')), leader.getRankString() + " Mola"), 10);
        assertEquals("Mola", leader.getName());
    }
}
