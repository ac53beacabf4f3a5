/*
 * Moves the selected unit or units to a tapped tile. It routes either to a multi-unit mover or to
 * a single-unit path that asks the unit to accept the move and then completes it through
 * MovementLogic. On success, the selection is always cleared after a multi-unit move, but after a
 * single-unit move only during deployment.
 */
package com.brarorio.pixelsoldiers.logic.movement

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.logic.movement.multi.MoveMultiSelectedHere
import com.brarorio.pixelsoldiers.logic.selection.UnitSelectionLogic
import com.brarorio.pixelsoldiers.state.game.GameState
import com.brarorio.pixelsoldiers.unit.Unit

class MoveSelectedHere(val gameState: GameState) {
    private fun movementLogic(): MovementLogic = gameState.gameWorld.movementLogic
    private fun unitSelectionLogic(): UnitSelectionLogic = gameState.gameWorld.unitSelectionLogic

    // can be multiple units
    fun moveSelectedUnitHereIfPossible(tile: PointJP): Boolean {
        return if(unitSelectionLogic().isMultiUnitsSelected()) {
            moveMultiSelectedUnits(tile)
        } else {
            moveSingleSelectedUnit(tile)
        }
    }

    private fun moveMultiSelectedUnits(tile: PointJP): Boolean {
        val multiUnitMover = MoveMultiSelectedHere()

        if(multiUnitMover.moveMultiUnitsHere(this,
            unitSelectionLogic(),
            movementLogic(),
            tile
        )) {
            // Selection is cleared only after the multi-unit mover reports success; on failure the
            // selection stays.
            gameState.gameWorld.unitSelectionLogic.unselectEverything()
            return true
        }

        return false
    }

    private fun moveSingleSelectedUnit(tile: PointJP): Boolean {
        // move SELECTED unit HERE
        if(moveSingleUnitHere(tile.x, tile.y, unit = unitSelectionLogic().getSelectedUnit())) {

            if(isAnyPlayerDeploying()) {
                // save some clicks, unselect the unit on click to save the multiple clicks on the button
                gameState.gameWorld.unitSelectionLogic.unselectEverything()
            }

            return true
        }

        return false
    }

    private fun isAnyPlayerDeploying(): Boolean {
        return gameState.gameWorld.deploymentStatus.isAnyPlayerDeploying()
    }

    /**
     * A null unit returns false; otherwise requestUnitMove must accept x and y before
     * completeUnitMove runs with false and 0 ahead of the destination.
     */
    fun moveSingleUnitHere(x: Int, y: Int, unit: Unit?): Boolean {
        if (unit != null) {
            if (unit.requestUnitMove(x, y)) {
                movementLogic().completeUnitMove(unit, false, 0, x, y)
                return true
            }
        }
        return false
    }

    // ONLY FOR NORMAL MOVES (NOT THE COMMAND POINT MOVES)
    fun isCanMoveUnitHereForNormalMovesOnly(unit: Unit, x: Int, y: Int): Boolean {
        // Prepares normal moves on the unit first, then returns whether requestUnitMove accepts x
        // and y; it does not complete the move.
        unit.setupMovesForNormalMovesOnly(movementLogic())
        return unit.requestUnitMove(x, y)
    }
}
