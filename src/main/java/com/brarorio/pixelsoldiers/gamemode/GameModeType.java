/*
 * Strategy each game mode implements; GameMode delegates navigation, trenching, difficulty and its
 * mode code to it.
 */
package com.brarorio.pixelsoldiers.gamemode;

import com.brarorio.pixelsoldiers.state.game.GameState;

public interface GameModeType {
    void gotoNextStateAfterBattleEnd(GameState gameState);
    boolean isInGameTrenchingEnabled();
    int getDifficulty();
    int getGameModeInt();
}
