/*
 * Supplies the game-state test that the debug configuration selects.
 */
package com.brarorio.pixelsoldiers.gamestatetests;

import com.brarorio.pixelsoldiers.GameJP;

public class CurrentGameStateTest {
    public static GameStateTestInterface getTest() {
        return GameJP.getDebugJP().getGameStateTest();
    }
}
