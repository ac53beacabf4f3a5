/*
 * Picks where a unit should move while defending its lieutenant's AHL, one move list at a time. A
 * defensive tile from DefensiveAiTileWithinAhlGetter is preferred, and only when that comes back
 * null does the unit head for the reachable tile PathingLogic finds closest to the AHL position.
 * Tiles are scored by the lieutenant's path-based distance from the AHL radius.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination;

import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.helpers.DefensiveAiTileWithinAhlGetter;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.logic.path.PathingLogic;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveList;

public class AiDestinationToAhlDefence extends AiDestinationTo {

    private final PathingLogic pathingLogic;
    private final DefensiveAiTileWithinAhlGetter defensiveAiTileWithinAhlGetter;
    public AiDestinationToAhlDefence(GameState gameState, Unit unit) {
        super(gameState, unit);
        // Built on the world's movementLogic, the same object the distance override hands to the
        // lieutenant, so both measure movement the same way.
        this.pathingLogic = new PathingLogic(gameState.gameWorld.movementLogic);
        this.defensiveAiTileWithinAhlGetter = new DefensiveAiTileWithinAhlGetter(gameState);
    }

    @Override
    public PointJP getDestinationForMoveList(UnitMoveList unitMoveList) {
        // Null means the getter found no defensive tile; any non-null tile wins over the
        // approach-the-AHL fallback.
        PointJP potentialDestination = defensiveAiTileWithinAhlGetter.getDestinationToDefendAiHold(getUnit(), unitMoveList);
        if(potentialDestination != null)
            return potentialDestination;
        return getDestinationTowardsAhl(getUnit(), unitMoveList);
    }

    @Override
    public int getDistanceFromTileToUltimateDestinationAreaUsingPathLogic(UnitMoveList unitMoveList, PointJP position) {
        return getUnit().lieutenant.getDistanceFromAhlRadiusUsingPathLogic(position, getGameState().gameWorld.movementLogic, unitMoveList);
    }

    private PointJP getDestinationTowardsAhl(Unit unit, UnitMoveList unitMoveList){
        return pathingLogic.getClosestTileAiUnitCanMoveToUsingPathingLogic(unit, unit.lieutenant.getAhlPosition(), unitMoveList);
    }
}
