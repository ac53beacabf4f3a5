/*
 * Records that the campaign is finished, both in the campaign save and in the completion table for
 * the current difficulty.
 */
package com.brarorio.pixelsoldiers.logic.endgame;

import com.brarorio.pixelsoldiers.settings.CampaignActive;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsCampaignSave;

public class GameOverCampaignComplete {

    void completeCampaign() {
        SettingsCampaignSave.campaignCompleted = true;

        // Difficulty 0 writes to the easy table, 1 to normal and 2 to hard; each table is indexed
        // by country and then by campaign. Any other difficulty sets only the save flag.
        if (Settings.getDifficulty() == 0)
            Settings.campaignCompleteEasy[Settings.playerCurrentCountry][CampaignActive.getCampaign()] = true;
        else if (Settings.getDifficulty() == 2)
            Settings.campaignCompleteHard[Settings.playerCurrentCountry][CampaignActive.getCampaign()] = true;
        else if (Settings.getDifficulty() == 1)
            Settings.campaignCompleteNormal[Settings.playerCurrentCountry][CampaignActive.getCampaign()] = true;
    }
}
