/*
 * Campaign mode goes to the progress state after a battle and always enables trenching. It reads
 * difficulty from the campaign save settings rather than the skirmish ones.
 */
package com.brarorio.pixelsoldiers.gamemode;

import com.brarorio.pixelsoldiers.settings.SettingsCampaignSave;
import com.brarorio.pixelsoldiers.state.game.GameState;

public class GameModeTypeCampaign implements GameModeType {
    @Override
    public void gotoNextStateAfterBattleEnd(GameState gameState) {
        gameState.gotoProgressState();
    }

    @Override
    public boolean isInGameTrenchingEnabled() {
        return true;
    }

    @Override
    public int getDifficulty() {
        return SettingsCampaignSave.difficulty;
    }

    @Override
    public int getGameModeInt() {
        return GameMode.GAME_MODE_CAMPAIGN;
    }
}
