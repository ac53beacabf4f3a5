/*
 * Static helpers for HQ units: one counts live non-enemy units in a list, and one asks the
 * movement logic to rebuild the command-radius tiles of units at turn start.
 */
package com.brarorio.pixelsoldiers.unit;

import com.brarorio.pixelsoldiers.logic.movement.MovementLogic;

import java.util.List;

public class Hq {
    public static boolean isHq(Unit unit) {
        return false;
    }

    /**
     * Counts each list entry that is neither an enemy of the given unit nor dead.
     */
    public static int numFriendlyUnitsWithinRadius(Unit unit, List<Unit> allUnits) {
        int units = 0;
        for(int i=0; i < allUnits.size(); i++) {
            Unit u = allUnits.get(i);
            if(u.isEnemy(unit)) {
                continue;
            }
            if(u.isDead()) {
                continue;
            }
            units++;
        }
        return units;
    }

    public static void setCommandRadiusForHqUnitsOnTurnStart(List<Unit> units, MovementLogic movementLogic) {
        // Every unit in the list is passed on, whatever its main type.
        for(int i=0; i<units.size(); i++) {
            Unit unit = units.get(i);
            movementLogic.setTilesCommandRadiusListForHqUnit(unit);
        }
    }
}
