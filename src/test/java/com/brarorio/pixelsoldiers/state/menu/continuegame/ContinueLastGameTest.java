/*
 * Checks how ContinueLastGame chooses between a campaign, a single battle and a sandbox save by
 * their times last played. Each helper sets the game mode type and the matching static save
 * fields, then writes through the game's own save call. pick builds a new ContinueLastGame, as the
 * menu would, and records which load it asks for through an overriding loader, so nothing is
 * actually loaded. Saves are added with rising times 1000, 2000, 4000 and 5000, so each step makes
 * a different kind of save the newest.
 */
package com.brarorio.pixelsoldiers.state.menu.continuegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarorio.desktop.GameDriver;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeCampaign;
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeSandbox;
import com.brarorio.pixelsoldiers.gamemode.GameModeTypeSingleBattle;
import com.brarorio.pixelsoldiers.settings.CampaignActive;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsCampaignSave;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.state.menu.gameloader.MenuState_GameStateLoader;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Which save Continue picks, from saves written by the game's own save code with set times.
 */
public class ContinueLastGameTest {

    @BeforeClass
    public static void startGame() throws Exception {
        GameDriver.start();
        // Waiting for the menu here puts in place the menu state that pick hands to its loader.
        GameDriver.waitForState(MenuState.class);
    }

    @Test
    public void theNewestSaveOfAnyKindIsPickedAndAFinishedNewestLeavesNothingToContinue() {
        // Nothing has been written yet, so isNoRecentSaveFound holds and pick returns "none".
        assertEquals("none", pick());

        GameDriver.run(() -> saveCampaign(0, 1000, false));
        assertEquals("campaign 0", pick());
        GameDriver.run(() -> saveSingleBattle(1, 2000));
        // The single battle at 2000 is newer than the campaign at 1000, so it is chosen although a
        // campaign save exists.
        assertEquals("single battle 1", pick());
        GameDriver.run(() -> saveSandbox(4000));
        assertEquals("sandbox", pick());
        assertTrue(GameDriver.onGame(() -> new ContinueLastGame().isSandboxMapMostRecent()));

        // an unfinished older campaign is not offered when the newest game is finished
        GameDriver.run(() -> saveCampaign(0, 5000, true));
        // pick gives "none" although the sandbox at 4000 was chosen a step before, so a finished
        // newest save is not passed over for an older one.
        assertEquals("none", pick());
        assertFalse(GameDriver.onGame(() -> new ContinueLastGame().isSandboxMapMostRecent()));
    }

    /**
     * What a new ContinueLastGame (as the main menu builds one) would load, or "none" when the
     * Continue button would be off.
     */
    private static String pick() {
        return GameDriver.onGame(() -> {
            ContinueLastGame continueLastGame = new ContinueLastGame();
            if (continueLastGame.isNoRecentSaveFound()) {
                return "none";
            }
            // A one-element array lets the anonymous loader write its result back from inside the
            // lambda, where captured locals must be effectively final; it keeps "nothing loaded"
            // if no override is called.
            String[] picked = {"nothing loaded"};
            // The three overrides record the choice as text instead of loading, so the test never
            // leaves the menu.
            continueLastGame.loadMostRecentSaveAndGoToGameState(new MenuState_GameStateLoader(GameDriver.stateManager().menuState) {
                @Override
                public void loadExistingCampaignGame(int playerCountry, int campaign) {
                    picked[0] = "campaign " + playerCountry;
                }

                @Override
                public void loadExistingSingleBattleGame(int playerCountry, int campaign) {
                    picked[0] = "single battle " + playerCountry;
                }

                @Override
                public void loadExistingSandboxGame() {
                    picked[0] = "sandbox";
                }
            });
            return picked[0];
        });
    }

    /**
     * Resets a new campaign save for the country first and only then sets its time and completion
     * flag, so the reset cannot overwrite them before the save is written.
     */
    private static void saveCampaign(int country, long time, boolean completed) {
        GameMode.getInstance().setGameModeType(new GameModeTypeCampaign());
        CampaignActive.resetToFirstCampaign();
        Settings.playerCurrentCountry = country;
        SettingsCampaignSave.newGameResetForCampaign(country, CampaignActive.getCampaign());
        SettingsCampaignSave.timeLastPlayed = time;
        SettingsCampaignSave.campaignCompleted = completed;
        SettingsCampaignSave.saveCampaign(true);
    }

    /**
     * Same order as saveCampaign: the country and time are set after newGameReset, which would
     * otherwise clear them.
     */
    private static void saveSingleBattle(int country, long time) {
        GameMode.getInstance().setGameModeType(new GameModeTypeSingleBattle());
        CampaignActive.resetToFirstCampaign();
        SettingsSkirmishSave.newGameReset();
        SettingsSkirmishSave.playerCountry = country;
        SettingsSkirmishSave.timeLastPlayed = time;
        SettingsSkirmishSave.saveSkirmish(true);
    }

    /**
     * Differs from saveSingleBattle only in the mode type set first and in setting no country or
     * campaign; both write through saveSkirmish.
     */
    private static void saveSandbox(long time) {
        GameMode.getInstance().setGameModeType(new GameModeTypeSandbox());
        SettingsSkirmishSave.newGameReset();
        SettingsSkirmishSave.timeLastPlayed = time;
        SettingsSkirmishSave.saveSkirmish(true);
    }
}
