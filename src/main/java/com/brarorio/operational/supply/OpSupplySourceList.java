/*
 * List of supply sources with its own save keys and a factory for its entries; the add, select and
 * tap hooks do nothing.
 */
package com.brarorio.operational.supply;

import com.brarorio.operational.OpMapObjectFactory;
import com.brarorio.operational.map.OpMap;
import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.mapobject.OpMapObjectList;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.tiles.TileObject;
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;

public class OpSupplySourceList extends OpMapObjectList {

    public OpSupplySourceList() {
        resetList();
    }

    /**
     * Fixed save key strings; getMapObjectFactory builds a new factory on every call.
     */
    @Override public String getSaveKey() {return "SUPPLY_SOURCE_";}
    @Override public String getNumObjectsSaveKey() {return "NUM_SUPPLY_SOURCE_KEY";}
    @Override public OpMapObjectFactory getMapObjectFactory() {return new OpSupplySourceFactory();}

    @Override protected void justAdded(OpMapObject supplySource) {}
    @Override protected void justSelected(OpMapObject supplySource, TileObjectGrid mapTileSets, OpWorld opWorld) {}

    @Override
    public boolean tileTapped(TileObject tile, OpMap opMap, OpWorld opWorld) {
        // Answers false for every tapped tile.
        return false;
    }
}
