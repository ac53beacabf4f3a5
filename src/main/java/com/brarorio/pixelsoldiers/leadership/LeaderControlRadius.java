/*
 * Answers leader command-radius questions with fixed results that ignore all arguments:
 * setUnitsWithinLeaderControl does nothing, the radius checks return false, the radius is 0, and
 * no closest leader unit is found, so the result is null.
 */
package com.brarorio.pixelsoldiers.leadership;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.List;

public class LeaderControlRadius {

    public static void setUnitsWithinLeaderControl(List<Unit> units) {
    }

    public static boolean isUnitWithinLeaderControlRadius(Unit unit, List<Unit> units) {
        return false;
    }

    public static boolean isTileWithinCommandRadius(Unit unitWithLeader, PointJP unit, List<Unit> units) {
        return false;
    }

    public static int getCommandRadius(Unit unit) {
        return 0;
    }

    public static Unit getClosestFriendlyUnitWithLeader(Unit unit, List<Unit> units) {
        return null;
    }

}
