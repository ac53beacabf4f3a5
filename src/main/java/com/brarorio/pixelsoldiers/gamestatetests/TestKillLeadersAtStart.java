/*
 * Kills the level's leaders through its leader collection on the first update, then reports
 * finished so the runner stops.
 */
package com.brarorio.pixelsoldiers.gamestatetests;

import com.brarorio.pixelsoldiers.state.game.GameState;

public class TestKillLeadersAtStart implements GameStateTestInterface {

    boolean done = false;

    @Override
    public void init(GameState gameState) {
        //Leave empty
    }

    @Override
    public void update(GameState gameState) {
        if (!isFinished(gameState)) {
            gameState.gameWorld.level.getLeaderCollection().killLeaders();
        }

        // Set even when the kill was skipped, so later calls stay no-ops.
        done = true;
    }

    @Override
    public boolean isFinished(GameState gameState) {
        return done;
    }
}
