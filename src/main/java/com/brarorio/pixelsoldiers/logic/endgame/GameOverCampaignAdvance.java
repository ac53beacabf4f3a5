/*
 * Handles a campaign win. On the country's last level it marks the campaign complete; otherwise it
 * points the campaign save at the next level.
 */
package com.brarorio.pixelsoldiers.logic.endgame;

import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsCampaignSave;

public class GameOverCampaignAdvance {
    Level level;

    public GameOverCampaignAdvance(Level level) {
        this.level = level;
    }

    public void advanceOrCompleteCampaign() {
        // The last-level check uses the level's player country, while advancing uses
        // Settings.playerCurrentCountry.
        boolean isLastLevel = level.isLastLevel(level.getTeams().getPlayerCountry(), level.getLevelName());
        GameOverCampaignComplete gameOverCampaignComplete = new GameOverCampaignComplete();
        if (isLastLevel) {
            gameOverCampaignComplete.completeCampaign();
        } else {
            advanceCampaign(level);
        }
    }

    private void advanceCampaign(Level level) {
        // Overwrites the saved level name, so the next campaign load starts from the following
        // level.
        SettingsCampaignSave.levelName = level.getNextLevel(Settings.playerCurrentCountry, SettingsCampaignSave.levelName);
    }
}
