/*
 * Starts a sandbox battle with the sides switched and both armies left empty, then checks who
 * holds the village when the battle loads. The player's country is read from SettingsSkirmishSave
 * and compared with the owner of the level's victory location.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox;

import static org.junit.Assert.assertEquals;

import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.state.game.CampaignBattle;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.xml.strings.Strings;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A custom battle with the sides switched: player 1 then holds the village that player 2 attacks.
 */
public class SandboxSwitchedSidesTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void withSidesSwitchedTheVillageStartsWithPlayerOne() {
        GameDriver.waitForState(MenuState.class);
        GameDriver.closeMessageBox("OK");
        GameDriver.click("Sandbox");
        GameDriver.waitUntilShown("Guadalajara", 10);
        // The switch is made on the map screen, before either army screen opens.
        GameDriver.click(Strings.SwitchPlayers());

        // both armies are left empty and filled at random
        GameDriver.clickLast(">");
        GameDriver.closeMessageBox("Ok");
        GameDriver.click(Strings.nextPlayer());
        GameDriver.closeMessageBox("Ok");
        GameDriver.click(Strings.Fight());
        CampaignBattle.waitForBattleLoaded();

        Level level = GameDriver.onGame(() -> GameDriver.stateManager().gameState.gameWorld.level);
        // The village must start with the player's own country after the switch.
        assertEquals(SettingsSkirmishSave.playerCountry, (int) GameDriver.onGame(() -> level.getVictoryLocationCollection().getStarOwner()));
    }
}
