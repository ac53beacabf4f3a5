package com.brarorio.pixelsoldiers.state.game.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.settings.PrefsCollection;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsLevelSave;
import com.brarorio.pixelsoldiers.state.game.CampaignBattle;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.unit.Unit;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * B9: the battle menu (Esc) with its turn label, Options and back, Tutorials, Resume, End Turn,
 * Restart battle, and Quit, which saves the battle and goes to the main menu. (Continuing the save,
 * MidBattleSaveResumeTest plays.)
 */
public class BattleMenuTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void eachMenuButtonDoesItsJob() {
        CampaignBattle.startNewCampaign();
        CampaignBattle.endDeployment();

        GameDriver.key(Keys.ESCAPE);
        assertTrue(GameDriver.isShown("Turn 1 of 10"));
        GameDriver.click("Options");
        GameDriver.click("Sound");
        GameDriver.click("OK");
        assertTrue("the options close back to the menu", GameDriver.isShown("Resume"));

        GameDriver.click("Tutorials");
        assertEquals(9, CampaignBattle.mode());
        GameDriver.click("OK");
        assertEquals(1, CampaignBattle.mode());

        GameDriver.key(Keys.ESCAPE);
        GameDriver.click("Resume");
        assertEquals(1, CampaignBattle.mode());

        GameDriver.key(Keys.ESCAPE);
        GameDriver.click("End Turn");
        CampaignBattle.waitForMode(6, 120);
        GameDriver.click("Fight!");
        CampaignBattle.closeTutorials();

        // a move, then the restart puts the battle back at its first turn
        Unit regulares = CampaignBattle.unit("Regulares", CampaignBattle.NATIONALISTS);
        CampaignBattle.move(regulares, 9, 3);
        GameDriver.key(Keys.ESCAPE);
        assertTrue(GameDriver.isShown("Turn 2 of 10"));
        GameDriver.click("Restart battle");
        GameDriver.click("OK");
        CampaignBattle.waitForMode(7, 60);
        assertEquals(1, (int) GameDriver.onGame(() -> CampaignBattle.gameState().gameWorld.getTurnManager().getCurrTurn()));
        Unit regularesAgain = CampaignBattle.unit("Regulares", CampaignBattle.NATIONALISTS);
        assertTrue(GameDriver.onGame(() -> regularesAgain.getPosition().x == 9 && regularesAgain.getPosition().y == 1));

        // Quit saves the battle (none is left from before here), then goes to the main menu
        CampaignBattle.startBattle();
        GameDriver.run(() -> SettingsLevelSave.destroyLevelSave(Settings.playerCurrentCountry));
        GameDriver.key(Keys.ESCAPE);
        GameDriver.click("Quit");
        GameDriver.waitForState(MenuState.class);
        assertEquals(1, (int) GameDriver.onGame(() -> PrefsCollection.getLevelPrefsCampaign(CampaignBattle.NATIONALISTS).getInteger("TURN", -1)));
    }
}
