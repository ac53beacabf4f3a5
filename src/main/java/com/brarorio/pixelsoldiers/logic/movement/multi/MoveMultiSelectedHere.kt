/*
 * Moves a multi-unit selection as a group. The reference unit goes first, to the chosen tile. The
 * other selected units move only if that first move succeeds, and the selection is cleared
 * afterwards. One list of claimed tiles is passed to both movers so that units avoid tiles another
 * group member already took.
 */
package com.brarorio.pixelsoldiers.logic.movement.multi

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.logic.movement.MoveSelectedHere
import com.brarorio.pixelsoldiers.logic.movement.MovementLogic
import com.brarorio.pixelsoldiers.logic.selection.UnitSelectionLogic

class MoveMultiSelectedHere {

    private val movesMade = ArrayList<PointJP>()

    private val moveNonReferenceMultiUnits = MoveNonReferenceMultiUnits()
    private val moveReferenceMultiUnit = MoveReferenceMultiUnit()

    fun moveMultiUnitsHere(

        moveSelectedHere: MoveSelectedHere,
        unitSelectionLogic: UnitSelectionLogic,
        movementLogic: MovementLogic,
        referenceUnitMoveTile: PointJP

    ): Boolean {

        // Reset on each call so that tiles claimed by an earlier group move do not block this one.
        movesMade.clear()
        if (!moveReferenceMultiUnit.move(unitSelectionLogic.multiUnitsSelected, movementLogic, referenceUnitMoveTile, moveSelectedHere, movesMade)) {
            return false
        }
        moveNonReferenceMultiUnits.move(unitSelectionLogic.multiUnitsSelected, movementLogic, referenceUnitMoveTile, moveSelectedHere, movesMade)
        unitSelectionLogic.unselectEverything()
        return true


    }
}
