/*
 * Reads a tile's elevation from the "elevation" property of elevation tiles, scanning tile layers
 * in index order.
 */
package com.brarorio.pixelsoldiers.testarea.tiles.tiled;

import com.badlogic.gdx.maps.MapProperties;

public class TiledElevation {
    MapProcessorTiled mapProcessorTiled;

    TiledElevation(MapProcessorTiled mapProcessorTiled) {
        this.mapProcessorTiled = mapProcessorTiled;
    }

    int getElevationAtTile(int x, int y) {
        // The first layer holding an elevation tile with a recognised value decides the result; a
        // tile with any other value is passed over. The method returns 0 when no layer matches or
        // there are no tile layers.
        int tileLayersCount = mapProcessorTiled.getTileLayers().size;
        for (int i = 0; i < tileLayersCount; i++) {
            if (TiledTileChecker.isElevationTile(mapProcessorTiled, i, x, y)) {
                MapProperties tileProperties = TiledTileChecker.getTileProperties(mapProcessorTiled, i, x, y);

                if (tileProperties.get("elevation").toString().contentEquals("1")) {
                    return 1;
                } else if (tileProperties.get("elevation").toString().contentEquals("2")) {
                    return 1;
                } else if (tileProperties.get("elevation").toString().contentEquals("9")) {
                    return 9;
                }
            }
        }
        return 0;
    }
}
