/*
 * Builds an OpMap with the default text renderer and replaces its tile grid with an empty 5 by 5
 * grid.
 */
package com.brarorio.operational.map;

import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;

public class MapFactory {

    public static OpMap buildMap() {

        OpMap opMap = new OpMap();
        TileObjectGrid tileGrid = new TileObjectGrid(5, 5);
        opMap.setTileGrid(tileGrid);

        return opMap;
    }
}
