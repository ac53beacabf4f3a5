/*
 * Does nothing at init or update and reports finished at once, so the runner completes it on the
 * first update call.
 */
package com.brarorio.pixelsoldiers.gamestatetests;

import com.brarorio.pixelsoldiers.state.game.GameState;

public class TestNothing implements GameStateTestInterface {
    @Override
    public void init(GameState gameState) {
        //Do nothing
    }

    @Override
    public boolean isFinished(GameState gameState) {
        return true;
    }

    @Override
    public void update(GameState gameState) {
        //Don't do anything
    }
}
