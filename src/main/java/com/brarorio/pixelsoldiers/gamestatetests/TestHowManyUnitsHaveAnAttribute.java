/*
 * Counts the units whose attached leader is wounded and belongs to the player's country, and logs
 * the total. It does this on every update. It never reports finished, so the runner keeps calling
 * it and a new count is logged each time.
 */
package com.brarorio.pixelsoldiers.gamestatetests;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.leadership.Leader;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class TestHowManyUnitsHaveAnAttribute implements GameStateTestInterface{
    public void init(GameState gameState){
        //Leave empty
    }

    public void update(GameState gameState){
        Level level = gameState.gameWorld.level;
        // Restarts at zero each call, so each log line is a fresh snapshot rather than a running
        // total.
        int unitsWithAttribute = 0;
        for (int i = 0; i < level.getUnits().size(); i++) {
            Unit tempUnit = level.getUnits().get(i);
            if (tempUnit.isLeaderAttached()) {
                Leader leader = tempUnit.getLeaderAttached();
                if (leader.isWounded()) {
                    // The country checked is the leader's, not the unit's.
                    if (leader.getCountry() == Settings.playerCurrentCountry) {
                        unitsWithAttribute++;
                    }
                }
            }
        }

        Loggy.Log(0, "unitsWithAttribute = " + unitsWithAttribute);
    }


    @Override
    public boolean isFinished(GameState gameState) {
        return false;
    }
}
