/*
 * Movement type that never lets its map object move: it has no MP allowance, and it prices every
 * adjacent tile as impassable whatever the origin.
 */
package com.brarorio.operational.mapobject.movement.movetypes;

import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.reference.terrain.Terrain;
import com.brarorio.pixelsoldiers.tiles.TileObject;

public class CantMove extends OpObjectMovement {

    @Override
    public int getMaxMp() {
        return 0;
    }

    @Override
    public int getMoveCostToAdjacentTile(TileObject fromTile, TileObject tileObjectToMoveTo, OpWorld world) {
        return Terrain.getImpassable();
    }

}
