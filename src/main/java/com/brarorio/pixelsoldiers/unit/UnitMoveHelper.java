/*
 * Decides whether a unit may be placed at a given tile during movement.
 */
package com.brarorio.pixelsoldiers.unit;

import com.brarorio.pixelsoldiers.datatypes.point.PointHelperKt;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.gameworld.GameWorld;

import java.util.ArrayList;

public class UnitMoveHelper {

    /**
     * Dead units are refused, and the unit's own current tile is accepted before the emptiness
     * check runs; any other tile must be empty and must appear in the flow-field points.
     */
    public static boolean isPositionAvailableAndInMoveRange(Unit unitToMove, PointJP unitInterImageStartPos, ArrayList<PointJP> flowFieldPoints, GameWorld gameWorld) {
        if (unitToMove.isDead()) {
            return false;
        }
        if (unitToMove.getPosition().isPosition(unitInterImageStartPos)) {
            return true;
        }
        // the position must be an empty tile within the move range
        if (!gameWorld.tileHelper.isTileEmpty(unitInterImageStartPos.x, unitInterImageStartPos.y)) {
            return false;
        }
        return PointHelperKt.isPointInList(flowFieldPoints, unitInterImageStartPos);
    }
}
