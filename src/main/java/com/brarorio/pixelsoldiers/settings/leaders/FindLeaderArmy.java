/*
 * Finds the operational army a saved leader was attached to by reading the leader's stored tile
 * coordinates and taking the map object at that tile.
 */
package com.brarorio.pixelsoldiers.settings.leaders;

import com.badlogic.gdx.Preferences;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.armies.OpArmyList;

public class FindLeaderArmy {

    static OpArmy getArmyFromSave(int savingIndex, Preferences leaderSave, OpArmyList opArmyList) {
        int leaderX = leaderSave.getInteger(savingIndex + "." + Keys.LEADER_UNIT_X_KEY, -1);
        int leaderY = leaderSave.getInteger(savingIndex + "." + Keys.LEADER_UNIT_Y_KEY, -1);
        return getArmy(leaderX, leaderY, opArmyList);
    }

    private static OpArmy getArmy(int armyX, int armyY, OpArmyList opArmyList) {
        // The value -1 is the read default when no position was stored, and in that case no army
        // is returned.
        if (armyX < 0 || armyY < 0) {
            return null;
        }
        return (OpArmy) opArmyList.getMapObjectAtTile(armyX, armyY);
    }

}
