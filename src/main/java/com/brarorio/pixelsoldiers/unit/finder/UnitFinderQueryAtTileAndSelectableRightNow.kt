/*
 * Matches a non-null unit on the given tile for which isUnitSelectableRightNow returns true for
 * the passed world. The position test comes first, so that call is made only for units on the
 * tile.
 */
package com.brarorio.pixelsoldiers.unit.finder

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.unit.Unit

class UnitFinderQueryAtTileAndSelectableRightNow(val tile: PointJP): UnitFinderQuery {
    override fun isUnitMatches(gameWorld: GameWorld, unit: Unit?): Boolean {
        if (unit != null) {
            val unitPosition = unit.position
            if (unitPosition.x == tile.x && unitPosition.y == tile.y && unit.isUnitSelectableRightNow(gameWorld)) {
                return true
            }
        }
        return false
    }
}
