/*
 * Steers a unit toward the nearest dock it has a path to. Dock tiles come from the tile helper,
 * each is kept only if PathingLogic says a path exists for the given move list, and the
 * straight-line nearest of those becomes the target. The move choice then narrows that to the
 * closest tile the unit can actually reach, while scoring measures from a tile to the same dock.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.path.PathingLogic;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveList;

import java.util.ArrayList;

public class AiDestinationToDock extends AiDestinationTo {

    private final PathingLogic pathingLogic;

    public AiDestinationToDock(GameState gameState, Unit unit) {
        super(gameState, unit);
        this.pathingLogic = new PathingLogic(gameState.gameWorld.movementLogic);
    }

    @Override
    public PointJP getDestinationForMoveList(UnitMoveList unitMoveList) {
        return getDestinationTowardsReachableDock(unitMoveList);
    }

    @Override
    public int getDistanceFromTileToUltimateDestinationAreaUsingPathLogic(UnitMoveList unitMoveList, PointJP position) {
        return distanceFromTileToClosestDock(unitMoveList, position);
    }

    //region distance from tile to closest dock stuff
    private int distanceFromTileToClosestDock(UnitMoveList unitMoveList, PointJP position) {

        // With no reachable dock the closest tile falls back to the unit's own position, so the
        // score becomes the tile's distance from where the unit stands.
        return getClosestReachableDockTile(getUnit(), unitMoveList).getDistance(position);

    }

    public boolean isCanAnyDockBeReached(Unit unit, UnitMoveList unitMoveList){
        ArrayList<PointJP> dockTiles = getGameState().gameWorld.tileHelper.positionOfAllDockTiles();
        for(int i = 0; i < dockTiles.size(); ++i){
            // Returns at the first dock with a possible path, so it makes at most one path check
            // per dock.
            if(pathingLogic.isPathPossible(unit, dockTiles.get(i), unitMoveList)){
                return true;
            }
        }
        return false;
    }

    public boolean isUnitAtDock(){
        return getUnit().getTerrainAtPosition(getGameState().gameWorld.tileHelper) == 21;
    }

    //endregion

    //region getDestinationTowardsReachableDock

    private PointJP getDestinationTowardsReachableDock(UnitMoveList unitMoveList) {
        PointJP destination = getClosestReachableDockTile(getUnit(), unitMoveList);
        return pathingLogic.getClosestTileAiUnitCanMoveToUsingPathingLogic(getUnit(), destination, unitMoveList);
    }

    private PointJP getClosestReachableDockTile(Unit unit, UnitMoveList unitMoveList) {
        ArrayList<PointJP> dockTiles = getGameState().gameWorld.tileHelper.positionOfAllDockTiles();
        PointJP closest = unit.getPosition();
        // 99999 is a bound the first reachable dock's distance beats; strict less-than keeps the
        // earlier dock on ties.
        int distance, shortestDistance = 99999;
        for(int i = 0; i < dockTiles.size(); ++i){
            PointJP dockTile = dockTiles.get(i);
            if(pathingLogic.isPathPossible(unit, dockTile, unitMoveList)){
                distance = unit.getPosition().getDistance(dockTiles.get(i));
                if(distance < shortestDistance){
                    shortestDistance = distance;
                    closest = dockTile;
                }
            }
        }
        return closest;
    }
    //endregion
}
