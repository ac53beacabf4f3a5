/*
 * Moves one non-reference unit of a multi-selection to the reachable tile nearest its preferred
 * tile. The preferred tile is the unit's position shifted by the reference unit's displacement.
 * Candidates come from the unit's normal-move list and must pass MultiUnitMovePossible, so tiles
 * already claimed in movesMade are skipped. A successful move is appended to movesMade.
 */
package com.brarorio.pixelsoldiers.logic.movement.multi

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.logic.movement.MoveSelectedHere
import com.brarorio.pixelsoldiers.logic.movement.MovementLogic
import com.brarorio.pixelsoldiers.unit.Unit

class MoveMultiUnitAsCloseAsPossibleToLocation {

    private val multiUnitMovePossible = MultiUnitMovePossible()
    private val preferredMultiMoveTile = PreferredMultiMoveTile()

    fun move(
        movementLogic: MovementLogic,
        tile: PointJP,
        unit: Unit,
        moveSelectedHere: MoveSelectedHere,
        movesMade: ArrayList<PointJP>,
        referenceUnitStartLocation: PointJP
    ): Boolean {

        // Runs before the candidate scan, which reads unit.unitMoveLists.tilesMoveable.
        unit.setupMovesForNormalMovesOnly(movementLogic)
        val preferredMoveTile = preferredMultiMoveTile.getPreferredMoveTile(referenceUnitStartLocation, tile, unit.position)
        val closestTile = getClosestTileToTile(preferredMoveTile, movementLogic, movesMade, unit) ?: return false
        if (moveSelectedHere.moveSingleUnitHere(closestTile.x, closestTile.y, unit)) {
            movesMade.add(closestTile)
            return true
        }
        return false


    }

    private fun getClosestTileToTile(tile: PointJP, movementLogic: MovementLogic, movesMade: ArrayList<PointJP>, unit: Unit): PointJP? {

        // hasFoundValidMove, not this starting point, signals whether any candidate passed.
        var tileToChoose = PointJP(-9999, -9999)
        var hasFoundValidMove = false

        for (tileMoveable: PointJP in unit.unitMoveLists.tilesMoveable) {

            if (multiUnitMovePossible.isMovePossible(tileMoveable.x, tileMoveable.y, unit, movesMade)) {
                // Strict less-than keeps the earlier candidate on a tie, so list order decides
                // between equally distant tiles.
                if (PointJP.distance(tile.x, tile.y, tileMoveable.x, tileMoveable.y) < PointJP.distance(tile.x, tile.y, tileToChoose.x, tileToChoose.y)) {
                    tileToChoose = tileMoveable
                    hasFoundValidMove = true
                }
            }

        }

        // Null when no candidate passes, which makes move return false without moving the unit.
        return if (hasFoundValidMove) tileToChoose else null

    }

}
