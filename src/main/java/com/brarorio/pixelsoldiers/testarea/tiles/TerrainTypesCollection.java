/*
 * Lazily builds a list of three terrain tiles (fort, grass, trees, in that order) on the first
 * request and returns that same list on every later call.
 */
package com.brarorio.pixelsoldiers.testarea.tiles;

import java.util.ArrayList;

public class TerrainTypesCollection {


    private ArrayList<Tile> collection;

    /**
     * Guards the lazy build, so later calls return the existing list, including any changes
     * callers made to it, instead of recreating it.
     */
    private boolean isTerrainCollectionBuilt = false;

    private void buildCollection() {
        this.collection = new ArrayList();
        collection.add(new TerrainTypes.TileFort());
        collection.add(new TerrainTypes.TileGrass());
        collection.add(new TerrainTypes.TileTrees());
    }

    public ArrayList<Tile> getTerrainCollection() {
        if (!isTerrainCollectionBuilt) {
            buildCollection();
            isTerrainCollectionBuilt = true;
        }

        return this.collection;
    }
}
