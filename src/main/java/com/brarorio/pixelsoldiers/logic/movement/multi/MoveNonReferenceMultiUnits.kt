/*
 * Moves every selected unit except the reference unit, after the reference unit has moved. The
 * first phase makes up to ten passes over the selection. It moves only units whose preferred tile
 * is reachable by a normal move, so a unit that fails in one pass is tried again after others have
 * moved. The second phase moves each remaining unit to the nearest free reachable tile instead.
 * Moved flags on the selection stop a unit from moving twice, and the shared movesMade list keeps
 * units off tiles already claimed.
 */
package com.brarorio.pixelsoldiers.logic.movement.multi

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.logic.movement.MoveSelectedHere
import com.brarorio.pixelsoldiers.logic.movement.MovementLogic
import com.brarorio.pixelsoldiers.logic.selection.multi.MultiSelectedUnits
import com.brarorio.pixelsoldiers.unit.Unit

class MoveNonReferenceMultiUnits {

    private val moveUnitAsCloseAsPossibleToLocation = MoveMultiUnitAsCloseAsPossibleToLocation()
    private val preferredMultiMoveTile = PreferredMultiMoveTile()

    /**
     * Preferred-tile moves run first so that they claim their tiles before fallback moves take the
     * nearest free ones.
     */
    fun move(multiUnitsSelected: MultiSelectedUnits, movementLogic: MovementLogic, tile: PointJP, moveSelectedHere: MoveSelectedHere, movesMade: ArrayList<PointJP>) {

        moveUnitsToTheirPreferredTile(multiUnitsSelected, movementLogic, tile, moveSelectedHere, movesMade)
        moveUnitsThatFailedToMoveToClosestTile(multiUnitsSelected, movementLogic, tile, moveSelectedHere, movesMade)

    }

    private fun moveUnitsToTheirPreferredTile(
        multiUnitsSelected: MultiSelectedUnits,
        movementLogic: MovementLogic,
        tile: PointJP,
        moveSelectedHere: MoveSelectedHere,
        movesMade: ArrayList<PointJP>
    ) {



        // A bounded retry: ten passes with indices 0 to 9, and the index itself is unused.
        for (i in 0..9) {

            for (unit: Unit in multiUnitsSelected) {

                // Skips units moved in an earlier pass; the reference unit is filtered out in
                // attemptToMoveNonReferenceUnit.
                if (multiUnitsSelected.isUnitMoved(unit)) continue
                attemptToMoveNonReferenceUnit(multiUnitsSelected, movementLogic, tile, moveSelectedHere, unit, false, movesMade)

            }

        }


    }

    private fun moveUnitsThatFailedToMoveToClosestTile(
        multiUnitsSelected: MultiSelectedUnits,
        movementLogic: MovementLogic,
        tile: PointJP,
        moveSelectedHere: MoveSelectedHere,
        movesMade: ArrayList<PointJP>
    ) {

        // Single pass: a unit that still finds no free reachable tile is left unmoved and
        // unflagged.
        for (unit: Unit in multiUnitsSelected) {

            if (multiUnitsSelected.isUnitMoved(unit)) continue
            attemptToMoveNonReferenceUnit(multiUnitsSelected, movementLogic, tile, moveSelectedHere, unit, true, movesMade)

        }

    }

    private fun attemptToMoveNonReferenceUnit(
        multiUnitsSelected: MultiSelectedUnits,
        movementLogic: MovementLogic,
        referenceUnitMoveTile: PointJP,
        moveSelectedHere: MoveSelectedHere,
        unit: Unit,
        forceMoveToNonPreferredTile: Boolean,
        movesMade: ArrayList<PointJP>
    ) {

        // This class never flags the reference unit as moved, so it has to be excluded here.
        if (multiUnitsSelected.isReferenceUnit(unit)) return
        val referenceUnitStartLocation = multiUnitsSelected.referenceUnitStartLocation
        // When force is false, the move goes ahead only if the preferred tile itself is reachable.
        // The target is still the nearest free candidate, which can differ from the preferred tile
        // when that tile is in movesMade. For example, if the reference unit moved from (2,2) to
        // (5,3), a unit at (1,4) prefers (4,5).
        if ((forceMoveToNonPreferredTile || isCanMoveToPreferredTile(moveSelectedHere, referenceUnitStartLocation, referenceUnitMoveTile, unit)) &&
            moveUnitAsCloseAsPossibleToLocation.move(movementLogic, referenceUnitMoveTile, unit, moveSelectedHere, movesMade, referenceUnitStartLocation)
        ) {

            // Flagged only on success, so a failed unit is retried in later passes or in the
            // fallback phase.
            multiUnitsSelected.setUnitAsMoved(unit)

        }


    }

    /**
     * Checks normal moves only, matching the candidate list that
     * MoveMultiUnitAsCloseAsPossibleToLocation scans.
     */
    private fun isCanMoveToPreferredTile(moveSelectedHere: MoveSelectedHere, referenceUnitStartTile: PointJP, referenceUnitMoveTile: PointJP, unit: Unit): Boolean {

        val preferredMoveTileForThisUnit = preferredMultiMoveTile.getPreferredMoveTile(referenceUnitStartTile, referenceUnitMoveTile, unit.position)
        return (moveSelectedHere.isCanMoveUnitHereForNormalMovesOnly(unit, preferredMoveTileForThisUnit.x, preferredMoveTileForThisUnit.y))

    }

}
