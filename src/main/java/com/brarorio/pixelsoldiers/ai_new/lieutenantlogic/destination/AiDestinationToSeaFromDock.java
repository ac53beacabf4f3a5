/*
 * Heads a unit leaving a dock toward terrain 11: the destination is a move-list tile with that
 * terrain, and each tile is scored by its distance to the closest terrain-11 tile on the map.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveList;

public class AiDestinationToSeaFromDock extends AiDestinationTo {
    public AiDestinationToSeaFromDock(GameState gameState, Unit unit) {
        super(gameState, unit);
    }

    @Override
    public PointJP getDestinationForMoveList(UnitMoveList unitMoveList) {
        return unitMoveList.getAnyTileMatchingTerrainInList(11, getGameState().gameWorld);
    }

    @Override
    public int getDistanceFromTileToUltimateDestinationAreaUsingPathLogic(UnitMoveList unitMoveList, PointJP position) {
        return getGameState().gameWorld.tileHelper.getClosestTerrainToPosition(position.x, position.y, 11).getDistance(position);
    }
}
