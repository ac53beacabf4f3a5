/*
 * Single-battle mode behaves like sandbox: it returns to the menu after a battle and reads
 * trenching and difficulty from the skirmish save settings. Only its mode code differs.
 */
package com.brarorio.pixelsoldiers.gamemode;

import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.state.game.GameState;

public class GameModeTypeSingleBattle implements GameModeType{
    @Override
    public void gotoNextStateAfterBattleEnd(GameState gameState) {
        gameState.gotoMenuState();
    }

    @Override
    public boolean isInGameTrenchingEnabled() {
        return SettingsSkirmishSave.isInGameTrenchingEnabled;
    }

    @Override
    public int getDifficulty() {
        return SettingsSkirmishSave.difficulty;
    }

    @Override
    public int getGameModeInt() {
        return GameMode.GAME_MODE_SINGLE_BATTLE;
    }
}
