/*
 * Classifies a move by which axis changed more, returning one of the three constants declared
 * here; equal changes give BOTH.
 */
package com.brarorio.pixelsoldiers.unit.facing

const val AXIS_OF_POSITION_CHANGE_X = 0
const val AXIS_OF_POSITION_CHANGE_Y = 1
const val AXIS_OF_POSITION_CHANGE_BOTH = 2
class AxisOfPositionChange {
    fun getAxisOfPositionChange(fromX: Int, fromY: Int, toX: Int, toY: Int): Int {

        // Distances compare absolute coordinates: from (2,5) to (6,4) gives diffx 4 and diffy 1,
        // so X wins.
        val diffx = Math.max(Math.abs(fromX), Math.abs(toX)) - Math.min(Math.abs(fromX), Math.abs(toX))
        val diffy = Math.max(Math.abs(fromY), Math.abs(toY)) - Math.min(Math.abs(fromY), Math.abs(toY))

        if (diffx > diffy){
            return AXIS_OF_POSITION_CHANGE_X
        } else if (diffy > diffx){
            return AXIS_OF_POSITION_CHANGE_Y
        } else {
            return AXIS_OF_POSITION_CHANGE_BOTH
        }

    }
}
