/*
 * Decides whether a unit in a group move may go to a tile. The unit must accept via
 * requestUnitMove, and a linear scan of movesMade must find no group member already there.
 */
package com.brarorio.pixelsoldiers.logic.movement.multi

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.unit.Unit

class MultiUnitMovePossible {

    fun isMovePossible(x: Int, y: Int, unit: Unit?, movesMade: ArrayList<PointJP>): Boolean {


        // A null unit is never movable.
        if (unit != null) {
            return (unit.requestUnitMove(x, y) && !isHasMultiUnitMovedHere(x, y, movesMade))
        }
        return false


    }


    private fun isHasMultiUnitMovedHere(x: Int, y: Int, movesMade: ArrayList<PointJP>): Boolean {

        for (splineTile in movesMade) {

            if (splineTile.x == x && splineTile.y == y) {
                return true
            }

        }

        return false

    }

}
