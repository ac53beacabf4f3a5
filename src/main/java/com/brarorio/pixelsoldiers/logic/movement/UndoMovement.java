/*
 * Reverts the selected unit's last move: it reverses the render path and runs the move again in
 * undo mode back to the last position with the pre-move MP. It then gives back one attack,
 * recollects targets and resets ability status. With no unit selected nothing happens.
 */
package com.brarorio.pixelsoldiers.logic.movement;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.ArrayList;

public class UndoMovement {
    private GameState gameState;

    UndoMovement(GameState gameState) {
        this.gameState = gameState;
    }

    public void undoSelectedUnitMove() {
        Unit unitToUndo = gameState.gameWorld.unitSelectionLogic.getSelectedUnit();
        if (unitToUndo != null) {
            invertRenderingPath(unitToUndo);
            undoTheMove(unitToUndo);
            resetUnitToStartOfMove(unitToUndo);
        }
    }

    /**
     * The path is copied first because the list is cleared before being refilled back to front, so
     * it then runs from the destination to the start.
     */
    private void invertRenderingPath(Unit unitToUndo) {
        ArrayList<PointJP> tempList = new ArrayList<>(unitToUndo.getRenderPathToDestination());
        unitToUndo.getRenderPathToDestination().clear();
        for (int i = tempList.size() - 1; i > -1; i--) {
            unitToUndo.getRenderPathToDestination().add(tempList.get(i));
        }
    }

    private void undoTheMove(Unit unitToUndo) {
        gameState.gameWorld.movementLogic.completeUnitMove(unitToUndo, true, unitToUndo.getMpBeforeMove(), (int) unitToUndo.getLastPosition().x, (int) unitToUndo.getLastPosition().y);
        unitToUndo.currPointOnPathToDest = 0;
    }

    private void resetUnitToStartOfMove(Unit unitToUndo) {
        // Set to 1 whatever the unit had before, after completeUnitMove may have zeroed it.
        unitToUndo.setAttacksPerTurnRemaining(1);
        unitToUndo.collectTargets(gameState.gameWorld);
        gameState.gameWorld.leaderShipPoints.resetUnitAbilityStatusOnUndoMove(unitToUndo);
    }

}
