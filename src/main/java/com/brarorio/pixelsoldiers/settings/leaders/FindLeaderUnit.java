/*
 * Finds the battle unit a saved leader was attached to by reading the leader's stored tile
 * coordinates and asking the movement logic for the unit on that tile.
 */
package com.brarorio.pixelsoldiers.settings.leaders;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

class FindLeaderUnit {

    static Unit getUnitFromSave(int savingIndex, Preferences leaderSave, boolean tacticalBattle, GameState gameState) {
        int leaderX = leaderSave.getInteger(savingIndex + "." + Keys.LEADER_UNIT_X_KEY, -1);
        int leaderY = leaderSave.getInteger(savingIndex + "." + Keys.LEADER_UNIT_Y_KEY, -1);
        return getUnit(tacticalBattle, leaderX, leaderY, gameState);
    }

    private static Unit getUnit(boolean tacticalBattle, int unitX, int unitY, GameState gameState) {
        // Outside a tactical battle no lookup happens, so the result is null even when a position
        // was stored.
        if (!tacticalBattle || unitX < 0 || unitY < 0) {
            return null;
        }
        return gameState.gameWorld.movementLogic.getUnitAtTile(unitX, unitY);
    }


}
