package com.brarorio.pixelsoldiers.gamestatetests;

import com.brarorio.pixelsoldiers.state.game.GameState;

/**
 * A test run on a GameState by GameStateTestRunner: init once, then update on each later call
 * until isFinished returns true.
 */
public interface GameStateTestInterface {
    void init(GameState gameState);

    void update(GameState gameState);

    boolean isFinished(GameState gameState);
}
