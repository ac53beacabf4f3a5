/*
 * Land movement type with the MP allowance fixed at construction. A step between two road tiles
 * costs 1; any other step pays the army terrain cost of the destination tile.
 */
package com.brarorio.operational.mapobject.movement.movetypes;

import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.tiles.TileObject;
import com.brarorio.pixelsoldiers.tiles.mpcost.MpCostForTerrainOpArmy;

/**
 * Used to determine movement properties of a given unit with a fixed move allowance.
 */
public class WillMoveOld extends OpObjectMovement {

    private final int moveAllowance ;
    private final MpCostForTerrainOpArmy mpCostForTerrainOpArmy = new MpCostForTerrainOpArmy();

    public WillMoveOld(int moveAllowance) {
        this.moveAllowance = moveAllowance;
    }

    @Override
    public int getMaxMp() {
        return moveAllowance ;
    }

    @Override
    public int getMoveCostToAdjacentTile(TileObject fromTile, TileObject tileObjectToMoveTo, OpWorld world) {
        // The road rule ignores terrain, so a road through costly terrain still costs 1 MP per
        // step, but only while both the origin and the destination are road tiles.
        if (fromTile.isRoadAtTile() && tileObjectToMoveTo.isRoadAtTile()) {
            return 1 ;
        }

        return mpCostForTerrainOpArmy.cost(tileObjectToMoveTo.getTerrainAtTile());
    }

}
