/*
 * Matches a non-null unit on the given tile whose isDead is false, so a dead unit left on that
 * tile is skipped. A null unit returns false, and gameWorld is not read.
 */
package com.brarorio.pixelsoldiers.unit.finder

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.unit.Unit

class UnitFinderQueryAtTileAndAlive(val tile: PointJP): UnitFinderQuery {
    override fun isUnitMatches(gameWorld: GameWorld, unit: Unit?): Boolean {
        if (unit != null) {
            val unitPosition = unit.position
            if (unitPosition.x == tile.x && unitPosition.y == tile.y && !unit.isDead) {
                return true
            }
        }
        return false
    }
}
