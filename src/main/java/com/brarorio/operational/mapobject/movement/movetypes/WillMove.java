/*
 * Land movement type whose allowance depends on the units it carries: 6 MP when every unit, living
 * or destroyed, is cavalry, otherwise 4. A step costs 1 MP along a road, is impassable off the
 * map, and otherwise costs the army terrain cost of the destination tile.
 */
package com.brarorio.operational.mapobject.movement.movetypes;

import com.brarorio.operational.armies.units.ArrayListOfUnits;
import com.brarorio.operational.mapobject.units.UnitCollection;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.reference.terrain.Terrain;
import com.brarorio.pixelsoldiers.tiles.TileObject;
import com.brarorio.pixelsoldiers.tiles.mpcost.MpCostForTerrainOpArmy;

/**
 * Used to determine movement properties of a given unit.
 */
public class WillMove extends OpObjectMovement {

    private final UnitCollection unitCollection ;
    private final MpCostForTerrainOpArmy mpCostForTerrainOpArmy = new MpCostForTerrainOpArmy();

    public WillMove(UnitCollection unitCollection) {
        this.unitCollection = unitCollection;
    }

    @Override
    public int getMaxMp() {
        if (isCavOnly())
            return 6 ;
        return 4 ;
    }

    private boolean isCavOnly() {
        // Destroyed units count too, so one destroyed non-cavalry unit drops the allowance to 4;
        // an empty collection skips the loop and gets 6.
        ArrayListOfUnits soldiers = unitCollection.getLivingAndDestroyedUnits();
        for (int i=0; i < soldiers.size(); i++) {
            // main type 1 is cavalry
            if (soldiers.get(i).getMainType() != 1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getMoveCostToAdjacentTile(TileObject fromTile, TileObject tileObjectToMoveTo, OpWorld world) {
        // Checked before the road rule so that an out-of-bounds tile is never priced as road.
        if (tileObjectToMoveTo.isOutOfBounds())
            return Terrain.getImpassable();

        // Both ends must be road; stepping onto a road from open ground pays the destination
        // terrain cost.
        if (fromTile.isRoadAtTile() && tileObjectToMoveTo.isRoadAtTile()) {
            return 1 ;
        }

        return mpCostForTerrainOpArmy.cost(tileObjectToMoveTo.getTerrainAtTile());
    }

}
