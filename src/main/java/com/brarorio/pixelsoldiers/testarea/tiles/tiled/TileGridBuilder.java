/*
 * Fills a TileObjectGrid from the loaded Tiled map one tile at a time, column by column. For each
 * (x, y) it asks TiledTerrain for the terrain id, TiledElevation for the elevation, and the map
 * processor for the road, rail and out-of-bounds flags, then writes all five into the grid. The
 * loops use the map processor's stored width and height, so its size must be set first, as
 * setupTileGridFromLoadedMap does.
 */
package com.brarorio.pixelsoldiers.testarea.tiles.tiled;

import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;

class TileGridBuilder {

    private MapProcessorTiled mapProcessorTiled;

    private TiledTerrain tiledTerrain;

    private TiledElevation tiledElevation;

    TileGridBuilder(MapProcessorTiled mapProcessorTiled) {
        this.mapProcessorTiled = mapProcessorTiled;
        tiledTerrain = new TiledTerrain(this.mapProcessorTiled);
        tiledElevation = new TiledElevation(this.mapProcessorTiled);
    }

    /**
     * Writes into the grid it is given and returns that same object. Each flag query scans the
     * layers again, so the work grows with tiles times layers.
     */
    TileObjectGrid getTerrainGridFromLoadedTiledMap(TileObjectGrid tileObjectGrid) {

        for (int x = 0; x < mapProcessorTiled.getMapWidth(); x++) {
            for (int y = 0; y < mapProcessorTiled.getMapHeight(); y++) {
                int terrainId = tiledTerrain.getTiledTerrainAtTile(x, y);
                int elevationId = tiledElevation.getElevationAtTile(x, y);
                boolean isRoad = mapProcessorTiled.isTerrainRoad(x, y);
                boolean isRail = mapProcessorTiled.isTerrainRail(x, y);
                boolean isOutOfBounds = mapProcessorTiled.isOutOfBounds(x, y);

                tileObjectGrid.setTerrainAtTile(x, y, terrainId);
                tileObjectGrid.setElevationAtTile(x, y, elevationId);
                tileObjectGrid.setRoadAtTile(x, y, isRoad);
                tileObjectGrid.setRailAtTile(x, y, isRail);
                tileObjectGrid.setOutOfBounds(x, y, isOutOfBounds);
            }
        }

        return tileObjectGrid;
    }
}
