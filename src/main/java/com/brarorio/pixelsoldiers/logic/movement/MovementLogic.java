/*
 * Gathers the movement helpers for one GameState and forwards calls to them: completing and
 * finalizing moves and spotting enemies, plus the undo and pathing helpers it exposes. It also
 * builds the tile list inside an HQ unit's command radius and reports whether every unit in the
 * level has finalized its move. Map width, height and bounds come from the map processor.
 */
package com.brarorio.pixelsoldiers.logic.movement;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.leadership.LeaderControlRadius;
import com.brarorio.pixelsoldiers.logic.lineofsight.EnemySpottedCheck;
import com.brarorio.pixelsoldiers.logic.path.PathingLogic;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.finder.UnitFinder;

import java.util.List;

public class MovementLogic {
    public final GameState gameState;
    public final UndoMovement undoMovement;
    public final PathingLogic pathingLogic;
    FinalizeMoves finalizeMoves = new FinalizeMoves();
    private final EnemySpottedCheck enemySpottedCheck;
    private final CompleteMove completeMove;

    public MovementLogic(GameState gameState) {
        this.gameState = gameState;
        undoMovement = new UndoMovement(gameState);
        completeMove = new CompleteMove(gameState);
        enemySpottedCheck = new EnemySpottedCheck(gameState);
        pathingLogic = new PathingLogic(this);
    }

    public int getHeight() {
        return gameState.gameWorld.mapProcessor.getMapHeight();
    }

    public int getWidth() {
        return gameState.gameWorld.mapProcessor.getMapWidth();
    }

    private boolean isInBounds(int x, int y) {
        return !gameState.gameWorld.mapProcessor.isOutOfBounds(x, y);
    }

    /**
     * Clears the HQ unit's tile list, then checks every tile of the map and keeps those whose
     * distance from the HQ position, as measured by getDistance, is at most the command radius.
     * The radius is asked for again on each tile, and a map of width 0 leaves the list empty.
     */
    public void setTilesCommandRadiusListForHqUnit(Unit hqUnit) {
        hqUnit.getTilesInHqRadius().clear();

        float x1 = hqUnit.getPosition().x;
        float y1 = hqUnit.getPosition().y;
        float x2;
        float y2;

        float width = getWidth();
        float height = getHeight();

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                x2 = x;
                y2 = y;
                if (DistanceAndRelativePositions.getDistance(x1, y1, x2, y2) <= LeaderControlRadius.getCommandRadius(hqUnit)) {
                    PointJP pointJP = new PointJP(x, y);
                    hqUnit.getTilesInHqRadius().add(pointJP);
                }
            }
        }
    }

    public Unit getUnitAtTile(int x, int y) {
        return UnitFinder.getUnitAtTile(gameState.gameWorld, x, y);
    }

    /**
     * Packs the undo flag and destination into a CompleteUnitMovementInfo; MP is the unit's new MP
     * value.
     */
    public void completeUnitMove(Unit unit, boolean undoMoveMode, int MP, int destX, int destY) {
        completeMove.completeUnitMove(unit, MP, gameState, new CompleteUnitMovementInfo(undoMoveMode, destX, destY));
    }

    public void checkNewEnemySpottedForAllUnits() {
        enemySpottedCheck.checkNewEnemySpottedForAllUnits();
    }

    public void checkNewEnemySpotted(Unit unit) {
        enemySpottedCheck.checkNewEnemySpotted(unit);
    }

    /**
     * Stops at the first unit whose move is not finalized; an empty unit list gives true.
     */
    public boolean isAllUnitsMovesFinalised() {
        List<Unit> units = gameState.gameWorld.level.getUnits();
        for (int i = 0; i < units.size(); i++) {
            if (units.get(i).isMoveFinalized() == false) {
                return false;
            }
        }
        return true;
    }

    public void finaliseMoves() {
        finalizeMoves.finaliseMoves(gameState);
    }
}
