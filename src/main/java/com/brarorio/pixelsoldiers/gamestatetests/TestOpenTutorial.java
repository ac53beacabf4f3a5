/*
 * Opens tutorials 20 and then 15 at init through TutorialTriggers, marking each as read. After
 * that it idles: update does nothing and isFinished is always false.
 */
package com.brarorio.pixelsoldiers.gamestatetests;

import com.brarorio.pixelsoldiers.reference.tutorials.TutorialTriggers;
import com.brarorio.pixelsoldiers.state.game.GameState;

public class TestOpenTutorial implements GameStateTestInterface {

    @Override
    public void init(GameState gameState) {
        TutorialTriggers.triggerAndMarkAsRead(gameState, 20);
        TutorialTriggers.triggerAndMarkAsRead(gameState, 15);
    }

    @Override
    public void update(GameState gameState) {

    }

    @Override
    public boolean isFinished(GameState gameState) {
        return false;
    }
}
