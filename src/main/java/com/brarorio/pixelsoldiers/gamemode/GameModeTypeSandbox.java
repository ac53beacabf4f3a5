/*
 * Sandbox mode, GameMode's default, returns to the menu state after a battle. It reads trenching
 * and difficulty from the skirmish save settings on each call.
 */
package com.brarorio.pixelsoldiers.gamemode;

import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.state.game.GameState;

public class GameModeTypeSandbox implements GameModeType {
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
        return GameMode.GAME_MODE_SANDBOX;
    }
}
