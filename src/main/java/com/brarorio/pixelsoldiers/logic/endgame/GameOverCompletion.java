/*
 * Runs the end-of-battle bookkeeping once, given the winner and whether the game was a draw. It
 * unlocks the level, advances the campaign, marks skirmishes complete and heals leaders. It then
 * persists leaders and the mode-specific save, deletes the in-progress level save, and plays
 * victory music.
 */
package com.brarorio.pixelsoldiers.logic.endgame;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.assets.music.AssetsMusic;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.leadership.LeaderCollection;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsCampaignSave;
import com.brarorio.pixelsoldiers.settings.SettingsLevelSave;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.settings.leaders.SettingsLeaderSaveTacticalBattle;

public class GameOverCompletion {
    private int winningCountry;
    private boolean isDraw;

    public void enteredGameOverStatsEvent(Level level, int winner, boolean draw) {
        // Both fields must be set before completeGameOver runs, because its steps read them rather
        // than taking them as parameters.
        this.winningCountry = winner;
        this.isDraw = draw;

        completeGameOver(level);
        Loggy.Log(8, "GameOver");
    }

    private void completeGameOver(Level level) {
        unlockLevelForFreePlay(level);
        advanceCampaignToNextLevel(level);
        completeSkrimishGame();
        healLeaders(level);
        // Saving follows the unlock, campaign advance, skirmish flag and healing, so their changes
        // are in place when Settings.save runs.
        saveSettings(level.getLeaderCollection());
        // The level save is destroyed only after the other saves have been written.
        destroyLevelSave();
        playMusic();
    }

    private void destroyLevelSave() {
        SettingsLevelSave.destroyLevelSave(Settings.playerCurrentCountry);
    }

    private void completeSkrimishGame() {
        if (!GameMode.getInstance().isCampaign()) {
            SettingsSkirmishSave.skirmishCompleted = true;
        }
    }

    private void saveSettings(LeaderCollection leaderCollection) {
        SettingsLeaderSaveTacticalBattle.saveLeadersTacticalBattle(leaderCollection, Settings.playerCurrentCountry);
        if (GameMode.getInstance().isCampaign()) {
            SettingsCampaignSave.saveCampaign(false);
        } else {
            SettingsSkirmishSave.saveSkirmish(false);
        }
        Settings.save();
    }

    private void advanceCampaignToNextLevel(Level level) {
        GameOverCampaignAdvance gameOverCampaignAdvance = new GameOverCampaignAdvance(level);
        // Only a player win in campaign mode moves the campaign forward; a loss leaves the
        // campaign save's level unchanged.
        boolean playerWon = winningCountry == Settings.playerCurrentCountry;
        boolean campaign = GameMode.getInstance().isCampaign();
        if (playerWon && campaign) {
            gameOverCampaignAdvance.advanceOrCompleteCampaign();
        }
    }

    private void unlockLevelForFreePlay(Level level) {
        LevelUnlocker levelUnlocker = new LevelUnlocker();
        boolean playerWon = winningCountry == Settings.playerCurrentCountry;
        boolean sandbox = GameMode.getInstance().isSandbox();
        // Any mode except sandbox unlocks the level when the player wins.
        if (playerWon && !sandbox) {
            levelUnlocker.unlockLevelForFreePlay(level.getThisLevelNumber());
        }
    }

    private void healLeaders(Level level) {
        level.getLeaderCollection().healWoundedLeadersOnGameOver();
    }

    private void playMusic() {
        // A draw plays no music.
        if (!isDraw) {
            AssetsMusic.playVictoryMusic(winningCountry);
        }
    }
}
