package com.brarorio.pixelsoldiers.gamestatetests;

import com.brarorio.pixelsoldiers.state.game.GameState;

/**
 * Switches mode once at init and never finishes, so the game stays in that mode.
 */
public class TestGotoGameMenu implements GameStateTestInterface {
    /* Goto the game menu and don't do anything else. */
    @Override
    public void init(GameState gameState) {
        gameState.changeMode(0);
    }

    @Override
    public void update(GameState gameState) {

    }

    @Override
    public boolean isFinished(GameState gameState) {
        return false;
    }
}
