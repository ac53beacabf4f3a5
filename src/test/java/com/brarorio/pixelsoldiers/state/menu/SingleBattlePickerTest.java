package com.brarorio.pixelsoldiers.state.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.logic.endgame.LevelUnlocker;
import com.brarorio.pixelsoldiers.scene2djp.ImageActorJp;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.highscore.SettingsHighScore;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The single battles of a campaign: in campaign order, locked until won in the campaign, with
 * the stars of the best result, kept over a restart.
 */
public class SingleBattlePickerTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void onlyBattlesWonInTheCampaignCanBePickedAndShowTheirStars() {
        GameDriver.waitForState(MenuState.class);
        GameDriver.click("OK");
        GameDriver.run(() -> Settings.setPlayerName("Tester"));
        assertEquals("Jarama,Brunete", GameDriver.onGame(() -> String.join(",", LevelXmlCollection.getCampaignOrder(0, 0))));

        GameDriver.click("Campaign");
        GameDriver.clickImageButton(0);
        GameDriver.click("Single Battle");
        GameDriver.click("OK");
        assertTrue(GameDriver.isShown("New Game"));

        // the first battle won, with two stars, as the end of a battle records them; then saved
        // and read back as at the next start
        GameDriver.run(() -> {
            new LevelUnlocker().unlockLevelForFreePlay(0);
            SettingsHighScore.newHighScore(0, 0, 1, 2);
            Gdx.app.getApplicationListener().pause();
            Settings.load();
        });
        GameDriver.click("Single Battle");
        assertTrue(GameDriver.isShown("Jarama"));
        assertEquals(2, GameDriver.countShown(ImageActorJp.class));
        GameDriver.click(">");
        GameDriver.click("<");
        assertTrue(GameDriver.isShown("Jarama"));
        assertFalse(GameDriver.isShown("Brunete"));

        GameDriver.clickLast(">");
        GameDriver.click("Easy");
        GameDriver.waitForState(GameState.class);
        GameDriver.waitFor(() -> GameDriver.stateManager().gameState.getMode() == 7, 30);
        assertTrue(GameDriver.onGame(() -> GameMode.getInstance().isSingleBattle()));
        assertEquals("Jarama", GameDriver.onGame(() -> GameDriver.stateManager().gameState.gameWorld.level.getLevelName()));
    }
}
