/*
 * Gives movement and AI code one entry point for unit paths. Cost checks, full paths, path lengths
 * and the furthest reachable tile toward a goal all go through the battles path builder, while
 * straight render paths go through the simple builder. The battle builder is created from the
 * movement logic's game state, which the AI tile checks also read.
 */
package com.brarorio.pixelsoldiers.logic.path;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.movement.MovementLogic;
import com.brarorio.pixelsoldiers.reference.terrain.Terrain;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveList;

import java.util.ArrayList;

public class PathingLogic {

    private final MovementLogic movementLogic;
    private final PathBuilderComplexBattles pathBuilderComplexBattles;
    private final PathBuilderSimple pathBuilderSimple;

    public PathingLogic(MovementLogic movementLogic) {

        this.movementLogic = movementLogic;
        pathBuilderComplexBattles = new PathBuilderComplexBattles(movementLogic.gameState);
        pathBuilderSimple = new PathBuilderSimple();
    }

    public boolean isPathPossible(Unit unit, PointJP destination, UnitMoveList unitMoveList) {
        // Enemies are ignored here, so a path counts as possible when Terrain judges its total
        // cost passable even if enemy units stand on it.
        int pathMpCost = pathBuilderComplexBattles.getPathMpCostToDestination(unit, destination.x, destination.y, true, unitMoveList);
        return Terrain.isPassablePath(pathMpCost);
    }

    public PointJP getClosestTileAiUnitCanMoveToUsingPathingLogic(Unit unit, PointJP tileToMoveTo, UnitMoveList unitMoveList) {
        PointJpPath pathToDestination = getPathToDestination(unit, tileToMoveTo, unitMoveList, true);
        // The new path is appended to the unit's AI path, and the scan below walks that whole
        // list.
        unit.getAiPathToDestination().addAll(pathToDestination);
        return getClosestMoveableTileToDestinationAlongAiPath(unit, unitMoveList);
    }

    /**
     * Keeps the last tile along the AI path that the move list reports as potentially reachable,
     * so later tiles win over earlier ones; if none qualifies, the unit's own position is
     * returned.
     */
    private PointJP getClosestMoveableTileToDestinationAlongAiPath(Unit unit, UnitMoveList unitMoveList) {
        PointJP pointCurrentlyCanMoveTo = unit.getPosition();

        for (int i = 0; i < unit.getAiPathToDestination().size(); i++) {
            PointJP tileOnPathToMoveTo = unit.getAiPathToDestination().get(i);
            boolean isTileAvailable = unitMoveList.isCanMoveHereAiPotentially(tileOnPathToMoveTo, movementLogic.gameState.gameWorld);
            if (isTileAvailable) {
                pointCurrentlyCanMoveTo = tileOnPathToMoveTo;
            }
        }
        return pointCurrentlyCanMoveTo;
    }

    /**
     * Length is the number of points in the path, searched with enemies ignored.
     */
    public int getPathDistanceToTile(Unit unit, PointJP tile, UnitMoveList unitMoveList) {
        boolean ignoreEnemiesInPathFind = true;
        return pathBuilderComplexBattles.getPathToDestination(unit, tile, ignoreEnemiesInPathFind, unitMoveList).size();
    }

    public int getPathDistanceToTile(Unit unit, UnitMoveList unitMoveList, PointJP startPoint, PointJP destination) {
        boolean ignoreEnemiesInPathfind = true;
        return pathBuilderComplexBattles.getPathToDestination(unit, startPoint, destination, ignoreEnemiesInPathfind, unitMoveList).size();
    }

    public PointJpPath getPathToTile(Unit unit, UnitMoveList unitMoveList, PointJP startPoint, PointJP destination) {
        return pathBuilderComplexBattles.getPathToDestination(unit, startPoint, destination, true, unitMoveList);
    }

    public PointJpPath getPathToDestination(Unit unit, PointJP destination, UnitMoveList unitMoveList, boolean ignoreEnemiesOnPathfind) {
        return pathBuilderComplexBattles.getPathToDestination(unit, destination, ignoreEnemiesOnPathfind, unitMoveList);
    }

    /**
     * The simple builder writes the x-then-y path straight into the unit's render path and resets
     * its step index; the loop then copies the returned list's points onto the end.
     */
    public void setSimplePathToDestination(Unit unit, int xDest, int yDest) {

        unit.getRenderPathToDestination().clear();

        ArrayList<PointJP> path = pathBuilderSimple.setSimplePathToDestination(unit, xDest, yDest);
        unit.currPointOnPathToDest = 0;

        for (int i = 0; i < path.size(); i++) {
            unit.getRenderPathToDestination().add(new PointJP(path.get(i).x, path.get(i).y));
        }
    }
}
