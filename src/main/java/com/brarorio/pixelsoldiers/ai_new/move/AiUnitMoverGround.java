/*
 * Decides whether and how an AI-controlled ground unit moves this turn. It compares the unit's
 * position with the tile chosen by a new AiChosenMove, which is built on every query against the
 * shared game world. A move is first requested on the unit, and only on success is it completed
 * and finalised through the world's movement logic. The camera is then recentred on the unit.
 */
package com.brarorio.pixelsoldiers.ai_new.move;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.movement.MovementLogic;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.moves.AiChosenMove;

public class AiUnitMoverGround {

    private final GameState gameState;

    public AiUnitMoverGround(GameState gameState) {
        this.gameState = gameState;
    }

    /**
     * Returns true if any one of three things holds: the chosen tile is the unit's own position,
     * the unit is static AI, or its morale state equals 2. The checks run in that order and the
     * first match returns.
     */
    public boolean isWillUnitNotMoveAtAllThisTurn(Unit unit) {
        if (isUnitPositionSameAsDestination(unit, getChosenMoveTile(unit))) {
            return true;
        }
        if (unit.isStaticAi()) {
            return true;
        }
        if (unit.unitMorale.getState() == 2) {
            return true;
        }
        return false;
    }

    /**
     * Moves only when the world's tile helper reports the chosen tile empty. Otherwise it returns
     * false without trying any other tile.
     */
    public boolean attemptDoMoveIfPreferredDestinationIsUnoccupied(Unit activeUnit) {
        if (isUnitDestinationEmpty(activeUnit, getChosenMoveTile(activeUnit))) {
            return doMove(activeUnit);
        } else {
            return false;
        }
    }

    /**
     * Delegates straight to doMove, so unlike the method above it does not check whether the
     * chosen tile is empty.
     */
    public boolean doMoveToTileThatIsClosestToDestination(Unit activeUnit) {
        return doMove(activeUnit);
    }

    private PointJP getChosenMoveTile(Unit activeUnit) {
        return new AiChosenMove(activeUnit, gameState.gameWorld).getMoveTile();
    }

    /**
     * Returns false without touching the world when the unit already stands on its chosen tile or
     * is static AI.
     */
    private boolean doMove(Unit activeUnit) {
        final PointJP chosenMoveTile = getChosenMoveTile(activeUnit);
        if (isUnitPositionSameAsDestination(activeUnit, chosenMoveTile)) {
            return false;
        }
        if (activeUnit.isStaticAi()) {
            return false;
        }

        MovementLogic movementLogic = gameState.gameWorld.movementLogic;
        // requestUnitMove prepares the move. Only when it returns true are completeUnitMove and
        // then finaliseMoves called, in that order, before the camera follows the unit.
        if (activeUnit.requestUnitMove(chosenMoveTile.x, chosenMoveTile.y) == true) {   //preparemove
            movementLogic.completeUnitMove(activeUnit, false, 0, chosenMoveTile.x, chosenMoveTile.y);
            movementLogic.finaliseMoves();
            gameState.gameStateRender.centreCamHelper.centreCamOnNewUnit(activeUnit);
            return true;
        } else {    // can't move
            return false;
        }

    }

    /**
     * The answer comes only from the tile helper's emptiness check for the destination's x and y.
     */
    private boolean isUnitDestinationEmpty(Unit movingUnit, PointJP destinationPoint) {
        return gameState.gameWorld.tileHelper.isTileEmpty(destinationPoint.x, destinationPoint.y);
    }

    private boolean isUnitPositionSameAsDestination(Unit movingUnit, PointJP destinationPoint) {
        return movingUnit.getPosition().isPosition(destinationPoint);
    }


}
