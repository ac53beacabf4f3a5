/*
 * Applies a unit's move to a destination tile, both for normal moves and, when the undo flag in
 * CompleteUnitMovementInfo is set, for undoing one. completeUnitMove runs a fixed sequence. It
 * settles the move type and quick-march flag, records the pre-move state and builds the render
 * path. It then turns and places the unit, and updates the selected tile, MP, attacks, reachable
 * tiles, finalized flag and targets before posting an event. While any player is deploying, MP and
 * attacks stay untouched, targets are not collected and no event is posted.
 */
package com.brarorio.pixelsoldiers.logic.movement;

import com.brarorio.operational.post.PostsBattle;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.ai_new.lieutenant.MoveType;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.troopship.TroopShipLogic;

public class CompleteMove {
    private final GameState gameState;

    CompleteMove(GameState gameState) {
        this.gameState = gameState;
    }

    /**
     * MP is the value the unit's MP is set to, not an amount taken away; undo passes the MP held
     * before the move.
     */
    public void completeUnitMove(Unit unit, int MP, GameState gameState, CompleteUnitMovementInfo completeUnitMovementInfo) {

        boolean undoMoveMode = completeUnitMovementInfo.isUndoMove();
        int destX = completeUnitMovementInfo.getDestX();
        int destY = completeUnitMovementInfo.getDestY();

        // The move type is worked out while the unit still stands at its old position; quick march
        // is only ever cleared here, never switched on.
        MoveType moveType = new MoveType(destX, destY, unit);
        boolean stillQuickMarching = moveType.isRushing();
        if (!stillQuickMarching) {
            unit.setQuickMarch(false);
        }
        // Skipped on undo so that the saved pre-move state is not overwritten by the state being
        // undone.
        if (undoMoveMode == false) {
            unit.rememberMovesAndAttacksBeforeMoveInCaseWeWantToUndoMove();
        }

        unit.setRenderingUndoMove(undoMoveMode);
        if (undoMoveMode == false) {
            setRenderPathToDestination(unit, destX, destY, moveType, gameState);
        }

        // Facing is taken from the old position towards the destination, so this must come before
        // setPosition.
        unit.getFacing().setFacingFromUnitMovement(unit.getPosition().x, unit.getPosition().y, destX, destY);

        unit.setPosition((int) destX, (int) destY);
        TroopShipLogic.convertIfApplicable(unit, gameState.gameWorld);

        if (undoMoveMode == false) {
            unit.playMoveSound(moveType);
            unit.setLastMoveTypeCompleted(moveType);
        }
        setSelectedTile((int) destX, (int) destY);

        removeMp(unit, MP);
        removeAttackPointsIfNecessary(unit, (int) destX, (int) destY);

        if (!undoMoveMode) {
            setTilesAvailableToMoveTo(unit);
        }

        // A normal move is left unfinalized, while an undone move counts as finalized for
        // isAllUnitsMovesFinalised.
        if (!undoMoveMode) {
            unit.setMoveFinalized(false);
        } else {
            unit.setMoveFinalized(true);
        }

        if (!isAnyPlayerDeploying()) {
            unit.collectTargets(gameState.gameWorld);
        }

        postEvent(undoMoveMode);
    }

    /**
     * Two rules apply in turn: the move rule can zero the remaining attacks, and the destination
     * terrain can then zero them too.
     */
    private void removeAttackPointsIfNecessary(Unit unit, int destX, int destY) {
        boolean shouldRemoveRemainingAttacksForThisMove = isShouldRemoveRemainingAttacksForThisMove(unit);

        if (shouldRemoveRemainingAttacksForThisMove) {
            unit.setAttacksPerTurnRemaining(0);
        }

        int terrainAtTile = gameState.gameWorld.tileHelper.getTerrainAtTile(destX, destY);
        removeAttackPointsForTerrain(unit, terrainAtTile);
    }

    /**
     * True when the unit cannot move and fire or is quick marching, but always false during
     * deployment.
     */
    private boolean isShouldRemoveRemainingAttacksForThisMove(Unit unit) {
        boolean shouldRemoveRemainingAttacksForThisMove = false;
        boolean unitCannotMoveAndFire = unit.isUnitCannotMoveAndFire();

        if (unitCannotMoveAndFire) {
            shouldRemoveRemainingAttacksForThisMove = true;
        } else if (unit.isQuickMarch()) {
            shouldRemoveRemainingAttacksForThisMove = true;
        }

        if (isAnyPlayerDeploying()) {
            shouldRemoveRemainingAttacksForThisMove = false;
        }
        return shouldRemoveRemainingAttacksForThisMove;
    }

    /**
     * A normal move posts JustMovedUnfinalized, an undo posts UnitJustSelected, and during
     * deployment nothing is posted.
     */
    private void postEvent(boolean undoMoveMode) {
        if (!isAnyPlayerDeploying()) {
            if (!undoMoveMode) {
                SortingOffice.getInstance().sendPost(new PostsBattle.JustMovedUnfinalized());
            } else {
                SortingOffice.getInstance().sendPost(new PostsBattle.UnitJustSelected());
            }
        }
    }

    private void removeMp(Unit unit, int MP) {
        if (!isAnyPlayerDeploying()) {
            unit.setMp(MP);
        }
    }

    private void setSelectedTile(int destX, int destY) {
        gameState.gameWorld.unitSelectionLogic.tileSelectionLogic.setSelectedTile(destX, destY);
    }

    private boolean isAnyPlayerDeploying() {
        return gameState.gameWorld.deploymentStatus.isAnyPlayerDeploying();
    }

    private void setTilesAvailableToMoveTo(Unit unit) {
        unit.setupMoves(gameState.gameWorld.movementLogic);
    }

    /*
    tile modifiers below
     */

    private void removeAttackPointsForTerrain(Unit unit, int type) {
        if (!isAnyPlayerDeploying()) {

            // Only the terrain value 17 has an effect: a unit for which isCanAttackIfLandOnWire is
            // false loses its remaining attacks and its abilities.
            switch (type) {
                case 17:
                    if (!unit.isCanAttackIfLandOnWire()) {
                        unit.setAttacksPerTurnRemaining(0);
                        unit.setCanUseAbilities(false);
                    }
            }
        }
    }

    /**
     * Dead units keep their old path; otherwise the path index is reset to 0 before the new path
     * is set.
     */
    private void setRenderPathToDestination(Unit unit, int destX, int destY, MoveType moveType, GameState gameState) {
        if (unit.isDead()) {
            return;
        }
        unit.currPointOnPathToDest = 0;
        unit.setRenderPathToDestination(destX, destY, gameState, moveType);
    }
}
