/*
 * Maps an edge name from a map object to an edge code: NORTH 0, SOUTH 1, EAST 2, WEST 3.
 */
package com.brarorio.pixelsoldiers.level;

import com.brarorio.pixelsoldiers.state.game.GameState;

public class LevelUnitEdgeAssign {

    private Level level;
    private GameState gameState;

    LevelUnitEdgeAssign(Level level) {
        this.level = level;
        this.gameState = level.gameState;
    }

    int getEdgeForObject(String edgeStr, int country) {

        if (edgeStr.contentEquals("NORTH")) {
            return 0;
        } else if (edgeStr.contentEquals("SOUTH")) {
            return 1;
        } else if (edgeStr.contentEquals("EAST")) {
            return 2;
        } else if (edgeStr.contentEquals("WEST")) {
            return 3;
        } else {
            return level.countryEdges[country];
        }
    }
}
