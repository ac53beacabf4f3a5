/*
 * Declares one abstract callback that takes a tile, the operational map and world, and returns a
 * boolean.
 */
package com.brarorio.operational.mapobject;

import com.brarorio.operational.map.OpMap;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.tiles.TileObject;

public abstract class OpMapObjectSelected {
    public abstract boolean justSelected(TileObject tileObject, OpMap opMap, OpWorld opWorld);
}
