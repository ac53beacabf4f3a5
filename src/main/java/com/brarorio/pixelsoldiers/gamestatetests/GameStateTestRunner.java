/*
 * Drives the debug-chosen game-state test from the game loop. Each execute call bumps a counter
 * and waits for the configured number of updates. It then calls the test's init once, and on later
 * calls update followed by isFinished, until the test reports done. The test instance is fetched
 * once when the class loads and is shared by every game state, while newGameStateCreated resets
 * the counter and both flags so the sequence restarts for a new GameState.
 */
package com.brarorio.pixelsoldiers.gamestatetests;

import com.badlogic.gdx.Gdx;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.state.game.GameState;

public class GameStateTestRunner {
    /**
     * When this is null, init and update do nothing and the test never counts as complete.
     */
    private final static GameStateTestInterface test = CurrentGameStateTest.getTest();
    private static int numUpdates = 0;
    private static boolean testInitialized, testComplete;

    public static void newGameStateCreated(GameState gameState) {
        testComplete = false;
        testInitialized = false;
        numUpdates = 0;
    }

    private static void initCurrentTest(GameState gameState) {
        if (test != null) {
            test.init(gameState);
        }
    }

    private static void updateCurrentTest(GameState gameState) {
        if (test != null) {
            test.update(gameState);
        }
    }

    private static boolean isTestComplete(GameState gameState) {
        if (test != null) {
            return test.isFinished(gameState);
        } else {
            return false;
        }
    }

    public static void execute(GameState gameState) {
        numUpdates++;
        // Example with a threshold of 3: calls 1 and 2 return here, call 3 runs init and returns,
        // and call 4 is the first to run update.
        if (numUpdates < GameJP.getDebugJP().getUpdatesUntilGameStateTestStart()) {
            return;
        }

        if (!testInitialized) {
            initCurrentTest(gameState);
            testInitialized = true;
            // Returning here puts init and the first update on separate execute calls.
            return;
        }

        if (testComplete) {
            return;
        }

        updateCurrentTest(gameState);
        if (isTestComplete(gameState)) {
            // Latching the flag stops further updates, repeated logging and a second exit attempt
            // on later calls.
            testComplete = true;
            Loggy.Log(0, "GameState Test Complete");
            if (GameJP.getDebugJP().isCLOSE_AFTER_GAME_STATE_TEST()) {
                Gdx.app.exit();
            }
        }
    }
}
