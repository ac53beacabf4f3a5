/*
 * Turns battle pathfinding requests for a unit into calls on a shared PathWorker, so callers get
 * either the path's movement-point cost or its list of points. Each request builds a
 * TileBlockedCheckerBattles for the unit and the enemy flag. It then asks the unit move list for
 * per-tile movement costs through that checker and the world's tile helper, and passes them with
 * the current map size to the worker. Requests that give no start point begin at the unit's
 * current position.
 */
package com.brarorio.pixelsoldiers.logic.path;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.path.block.ITileBlockedChecker;
import com.brarorio.pixelsoldiers.logic.path.block.TileBlockedCheckerBattles;
import com.brarorio.pixelsoldiers.logic.path.pathtile.PathTileListOp;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveList;

public class PathBuilderComplexBattles {

    /**
     * Created on first use by getPathWorker and then reused by every request from this builder.
     */
    private PathWorker pathWorker;
    private final GameState gameState;

    private PathWorker getPathWorker() {
        if (pathWorker == null) {
            pathWorker = new PathWorker();
        }
        return pathWorker;
    }

    PathBuilderComplexBattles(GameState gameState) {
        this.gameState = gameState;
    }

    /**
     * The boolean is passed straight to the blocked checker, so true means enemy-occupied tiles do
     * not block the search.
     */
    int getPathMpCostToDestination(Unit unit, int x, int y, boolean allowEnemies, UnitMoveList unitMoveList) {
        ITileBlockedChecker tileBlockedChecker = getTileBlockedChecker(unit, allowEnemies);
        PathTileListOp listOp = getPathWorker().getPathToDestination(
            unit.getPosition().x,
            unit.getPosition().y,
            x,
            y,
            unitMoveList.getMpCostAtTiles(tileBlockedChecker, gameState.gameWorld.tileHelper),
            getMapSize()
        );
        return listOp.getMpCost();
    }

    PointJpPath getPathToDestination(Unit unit, PointJP destination, boolean ignoreEnemiesPresence, UnitMoveList unitMoveList) {
        return getPathToDestination(unit, unit.getPosition(), destination, ignoreEnemiesPresence, unitMoveList);
    }

    PointJpPath getPathToDestination(Unit unit, PointJP startPos, PointJP destination, boolean ignoreEnemiesPresence, UnitMoveList unitMoveList) {

        PathTileListOp pathTileListOp = getPathListOpToDestination(unit, startPos, destination, ignoreEnemiesPresence, unitMoveList);
        return pathTileListOp.getPointJpPath();
    }

    private PathTileListOp getPathListOpToDestination(Unit unit, PointJP startPos, PointJP destination, boolean ignoreEnemiesPresence, UnitMoveList unitMoveList) {

        ITileBlockedChecker tileBlockedChecker = getTileBlockedChecker(unit, ignoreEnemiesPresence);
        return getPathWorker().getPathToDestination(
            startPos.x,
            startPos.y,
            destination.x,
            destination.y,
            unitMoveList.getMpCostAtTiles(tileBlockedChecker, gameState.gameWorld.tileHelper),
            getMapSize()
        );
    }

    private ITileBlockedChecker getTileBlockedChecker(Unit unit, boolean ignoreEnemiesPresence) {
        return new TileBlockedCheckerBattles(gameState.gameWorld.tileHelper, unit, ignoreEnemiesPresence);
    }

    /**
     * Read fresh from the map processor on each request, so a changed map size is picked up.
     */
    private MapSize getMapSize() {
        return new MapSize(gameState.gameWorld.mapProcessor.getMapWidth(), gameState.gameWorld.mapProcessor.getMapHeight());
    }
}
