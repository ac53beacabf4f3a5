/*
 * Picks where a troopship-borne unit should head to land. Landing tiles are terrain 12 or 21 and,
 * when the lieutenant has an AHL, must lie within 4 of it. The search tries the current move list,
 * then its potential list, then the reachable tile nearest the AHL, then the nearest terrain-12 or
 * terrain-21 tile on the map, and keeps the unit in place if nothing in bounds results. Scoring is
 * the path distance from a tile to that same destination.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.gameworld.GameWorld;
import com.brarorio.pixelsoldiers.logic.path.PathingLogic;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveList;

import java.util.ArrayList;

public class AiDestinationToLandWithTroopship extends AiDestinationTo {
    /**
     * Inclusive limit used by isTileWithinAhlBounds: a tile at distance 4 from the AHL qualifies,
     * one at 5 does not.
     */
    private static final int MAX_DISTANCE_FROM_AHL_FOR_UNIT_TO_SEARCH_FOR_SEA_LANDING_TILES = 4;
    private final PathingLogic pathingLogic;

    public AiDestinationToLandWithTroopship(GameState gameState, Unit unit) {
        super(gameState, unit);
        this.pathingLogic = new PathingLogic(gameState.gameWorld.movementLogic);
    }

    @Override
    public PointJP getDestinationForMoveList(UnitMoveList unitMoveList){
        return getDestinationForSeaLanding(getUnit(), unitMoveList);
    }


    @Override
    public int getDistanceFromTileToUltimateDestinationAreaUsingPathLogic(UnitMoveList unitMoveList, PointJP position) {
        // Builds a separate PathingLogic on the same movementLogic instead of using the field,
        // then measures the path from position to the landing destination recomputed for this move
        // list.
        PathingLogic pathingLogic = new PathingLogic(getGameState().gameWorld.movementLogic);
        return pathingLogic.getPathDistanceToTile(getUnit(), unitMoveList, position,
                getDestinationForSeaLanding(getUnit(), unitMoveList));
    }

    private PointJP getDestinationForSeaLanding(Unit unit, UnitMoveList unitMoveList) {
        PointJP destination;

        // Each later lookup runs only when the earlier ones returned null.
        destination = getMovableSeaLandingTile(unit, unitMoveList);

        if(destination == null){
            destination = getPotentiallyMovableSeaLandingTile(unit, unitMoveList);
        }

        if(destination == null){
            // Reached only when neither list holds a landing tile near the AHL; PathingLogic
            // returns the reachable tile it rates closest to the AHL position.
            destination = getDestinationTowardsAhl(unit, unitMoveList);
        }

        if(destination == null){
            destination = getClosestSeaLandingTile(unit);
        }

        // Only this final check looks at map bounds, so a null or out-of-bounds result from every
        // step ends with the unit staying put.
        if(destination != null && getGameState().gameWorld.tileHelper.isInBounds(destination.x, destination.y))
            return destination;

        return unit.getPosition();
    }

    private PointJP getDestinationTowardsAhl(Unit unit, UnitMoveList unitMoveList) {
        return pathingLogic.getClosestTileAiUnitCanMoveToUsingPathingLogic(unit, unit.lieutenant.getAhlPosition(), unitMoveList);
    }

    private PointJP getClosestSeaLandingTile(Unit unit) {
        int unitX = unit.getPosition().x, unitY = unit.getPosition().y;
        PointJP shorePosition = getGameState().gameWorld.tileHelper.getClosestTerrainToPosition(unitX, unitY, 12);
        PointJP dockPosition = getGameState().gameWorld.tileHelper.getClosestTerrainToPosition(unitX, unitY, 21);
        // Both terrain searches always run; PointJP.getClosest keeps whichever of the two is
        // nearer the unit.
        return PointJP.getClosest(unitX, unitY, dockPosition, shorePosition);
    }





    //region getSeaLandingTile
    private PointJP getMovableSeaLandingTile(Unit unit, UnitMoveList unitMoveList) {
        return getAnySeaLandingTileWithinAhlFromTileList(unit, unitMoveList);
    }

    private PointJP getPotentiallyMovableSeaLandingTile(Unit unit, UnitMoveList unitMoveList) {
        // The potential list can be null, in which case this step yields nothing and the next
        // fallback runs.
        UnitMoveList potentialMoves = unitMoveList.getPotentialList();
        if(potentialMoves == null) return null;
        return getAnySeaLandingTileWithinAhlFromTileList(unit, potentialMoves);
    }

    private PointJP getAnySeaLandingTileWithinAhlFromTileList(Unit unit, UnitMoveList unitMoveList) {
        // Takes the first qualifying tile in list order, not the nearest one.
        for(int i = 0; i < unitMoveList.size(); ++i){
            PointJP position = unitMoveList.get(i);
            if(isSeaLandingTileWithinUnitAhlBounds(unit, position))
                return new PointJP(position);
        }
        return null;
    }

    private ArrayList<PointJP> getAllSeaLandingTilesWithinAhlFromTileList(Unit unit, UnitMoveList unitMoveList) {
        ArrayList<PointJP> validPositions = new ArrayList<>();
        for(int i = 0; i < unitMoveList.size(); ++i){
            PointJP position = unitMoveList.get(i);
            if(isSeaLandingTileWithinUnitAhlBounds(unit, position))
                validPositions.add(new PointJP(position));
        }
        return validPositions;
    }

    private boolean isSeaLandingTileWithinUnitAhlBounds(Unit unit, PointJP position) {
        boolean isSeaLandingTile = isSeaLandingTile(position.x, position.y);
        boolean isWithinAhlBounds = isTileWithinAhlBounds(unit, position.x, position.y);
        return isSeaLandingTile && isWithinAhlBounds;
    }

    private boolean isSeaLandingTile(int x, int y) {
        return isShore(x, y) || isDock(x, y);
    }

    private boolean isShore(int x, int y) {
        return getGameState().gameWorld.tileHelper.getTerrainAtTile(x,y) == 12;
    }

    private boolean isDock(int x, int y) {
        return getGameState().gameWorld.tileHelper.getTerrainAtTile(x,y) == 21;
    }

    private boolean isTileWithinAhlBounds(Unit unit, int x, int y) {
        // Without an AHL every tile passes, so any terrain-12 or terrain-21 tile in the list
        // qualifies.
        if(!unit.lieutenant.isHasAhl()) return true;

        int ahlX = unit.lieutenant.getAhlPositionX();
        int ahlY = unit.lieutenant.getAhlPositionY();
        float distance = DistanceAndRelativePositions.getDistance(ahlX, ahlY, x, y);
        return distance <= MAX_DISTANCE_FROM_AHL_FOR_UNIT_TO_SEARCH_FOR_SEA_LANDING_TILES;
    }

    /**
     * Scans the potential tiles of each move list for landing tiles near the AHL and answers true
     * as soon as one passes that move list's own isCanMoveHereAi check; lists without a potential
     * list are skipped.
     */
    public boolean isCanPotentiallyMoveToSeaLandingWithinAhlRange(Unit unit, GameWorld gameWorld){
        for(int i = 0; i < unit.unitMoveLists.moveLists.size(); ++i){
            UnitMoveList unitMoveList = unit.unitMoveLists.moveLists.get(i);
            UnitMoveList potentialMoves = unitMoveList.getPotentialList();
            if(potentialMoves == null) continue;

            ArrayList<PointJP> validPositions = getAllSeaLandingTilesWithinAhlFromTileList(unit, potentialMoves);
            for(int ii = 0; ii < validPositions.size(); ++ii){
                if(unitMoveList.isCanMoveHereAi(validPositions.get(ii), gameWorld))
                    return true;
            }
        }
        return false;
    }

    //endregion
}
