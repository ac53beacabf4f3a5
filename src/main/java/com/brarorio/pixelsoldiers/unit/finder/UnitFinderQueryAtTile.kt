/*
 * Matches a unit only when it is non-null and its position has the same x and y as the given tile.
 * A null unit never matches, and gameWorld is not read.
 */
package com.brarorio.pixelsoldiers.unit.finder

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.unit.Unit

class UnitFinderQueryAtTile(val tile: PointJP): UnitFinderQuery {
    override fun isUnitMatches(gameWorld: GameWorld, unit: Unit?): Boolean {
        if (unit != null) {
            val unitPosition = unit.position
            if (unitPosition.x == tile.x && unitPosition.y == tile.y) {
                return true
            }
        }
        return false
    }
}
