package com.brarorio.pixelsoldiers.endcampaign;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.endgameprogress.ProgressState;
import com.brarorio.pixelsoldiers.settings.SettingsCampaignSave;
import com.brarorio.pixelsoldiers.state.game.CampaignBattle;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * B8: winning the campaign's last battle (Brunete, after Jarama) completes the campaign and shows
 * the end-of-campaign screen, whose tap leads back to the main menu.
 */
public class CampaignCompletedTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
    }

    @Test
    public void winningTheLastBattleEndsTheCampaign() {
        CampaignBattle.startNewCampaign();
        CampaignBattle.endDeployment();
        CampaignBattle.winBattle();
        CampaignBattle.continueToNextBattle();
        CampaignBattle.endDeployment();
        assertFalse(GameDriver.onGame(() -> SettingsCampaignSave.campaignCompleted));

        CampaignBattle.winBattle();
        assertTrue(GameDriver.onGame(() -> SettingsCampaignSave.campaignCompleted));
        GameDriver.click("Continue");
        GameDriver.waitForState(ProgressState.class);
        GameDriver.waitForState(EndCampaignState.class);
        assertTrue(GameDriver.onGame(() -> ((EndCampaignState) GameDriver.stateManager().curState).isPlayerWinner()));
        GameDriver.click("Tap when ready to continue");
        GameDriver.waitForState(MenuState.class);
    }
}
