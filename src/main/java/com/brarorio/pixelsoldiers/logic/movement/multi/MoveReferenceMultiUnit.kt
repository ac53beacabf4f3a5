/*
 * Moves the selection's reference unit to exactly the given tile, with no nearest-tile fallback,
 * and records that tile in movesMade so later units avoid it. Returning false makes
 * MoveMultiSelectedHere abort the whole group move.
 */
package com.brarorio.pixelsoldiers.logic.movement.multi

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.logic.movement.MoveSelectedHere
import com.brarorio.pixelsoldiers.logic.movement.MovementLogic
import com.brarorio.pixelsoldiers.logic.selection.multi.MultiSelectedUnits

class MoveReferenceMultiUnit {

    private val multiUnitMovePossible = MultiUnitMovePossible()

    fun move(multiUnitsSelected: MultiSelectedUnits, movementLogic: MovementLogic, referenceUnitMoveTile: PointJP, moveSelectedHere: MoveSelectedHere, movesMade: ArrayList<PointJP>): Boolean {

        val referenceUnit = multiUnitsSelected.referenceUnit
        // This runs right after movesMade is cleared, so here only requestUnitMove decides.
        if (multiUnitMovePossible.isMovePossible(referenceUnitMoveTile.x, referenceUnitMoveTile.y, referenceUnit, movesMade)) {

            if (moveSelectedHere.moveSingleUnitHere(referenceUnitMoveTile.x, referenceUnitMoveTile.y, referenceUnit)) {
                movesMade.add(PointJP(referenceUnitMoveTile.x, referenceUnitMoveTile.y))
                return true

            }

        }
        return false

    }

}
