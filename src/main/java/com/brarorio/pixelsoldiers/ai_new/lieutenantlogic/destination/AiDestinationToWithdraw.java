/*
 * Finds a withdrawing unit's AI destination. It takes the nearest withdraw-zone tile that the unit
 * can reach and use, then maps it onto the closest tile in the given move list. Both overrides
 * recompute this target on every call instead of storing it.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.destination;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.level.zones.query.ZoneTileUsableQueryCanUnitGetToAndUseThisZoneTile;
import com.brarorio.pixelsoldiers.logic.path.PathingLogic;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.moves.UnitMoveList;

public class AiDestinationToWithdraw extends AiDestinationTo {

    public AiDestinationToWithdraw(GameState gameState, Unit unit) {
        super(gameState, unit);
    }

    @Override
    public PointJP getDestinationForMoveList(UnitMoveList moveList) {
        return getClosestWithdrawTilePosition(moveList);
    }

    @Override
    public int getDistanceFromTileToUltimateDestinationAreaUsingPathLogic(UnitMoveList moveList, PointJP train) {
        return new PathingLogic(getGameState().gameWorld.movementLogic).getPathDistanceToTile(getUnit(), moveList, train, getClosestWithdrawTilePosition(moveList));
    }

    /**
     * Zone tiles are filtered by whether this unit can get to and use them, and "closest" is
     * measured from the unit's current position, not from the move tiles.
     */
    private PointJP getClosestWithdrawTilePosition(UnitMoveList moveList) {
        return moveList.getClosestMoveTileToTile(
                getGameState().gameWorld.level.getWithdrawZoneCollection().getClosestZoneTilePosition(
                        new ZoneTileUsableQueryCanUnitGetToAndUseThisZoneTile(getUnit()), getUnit().getPosition()));
    }
}
