/*
 * Prepares the skirmish save for a new single battle for the player's current country. It resets
 * the save, clears that country's leader save, records the difficulty and whether two humans play,
 * and resolves the level name for the given order index in the active campaign. It changes no game
 * state itself; the caller has to queue that.
 */
package com.brarorio.pixelsoldiers.state.menu.gameloader;

import com.brarorio.pixelsoldiers.level.order.CampaignOrder;
import com.brarorio.pixelsoldiers.settings.CampaignActive;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.settings.leaders.DestroyLeaderSave;

public class GameLoaderSingleBattle {

    public void loadNewSingleBattleGame(int humanPlayers, int levelOrderIndex, int difficulty) {

        // Read once and used for the leader save, the stored country and the level lookup.
        int playerCountry = Settings.playerCurrentCountry;
        SettingsSkirmishSave.newGameReset();

        DestroyLeaderSave.destroyLeaderSave(playerCountry, true);

        SettingsSkirmishSave.difficulty = difficulty;
        // Only a count of exactly 2 marks a two-player game; any other value gives a single-player
        // save.
        SettingsSkirmishSave.twoPlayers = humanPlayers == 2;
        SettingsSkirmishSave.playerCountry = playerCountry;
        SettingsSkirmishSave.playerCountry_2 = -1;

        CampaignOrder campaignOrder = new CampaignOrder();
        // The level comes from the campaign order for the currently active campaign, so
        // CampaignActive must already be set by the caller.
        SettingsSkirmishSave.levelName = campaignOrder.getLevelName(CampaignActive.getCampaign(), playerCountry, levelOrderIndex);
    }
}
