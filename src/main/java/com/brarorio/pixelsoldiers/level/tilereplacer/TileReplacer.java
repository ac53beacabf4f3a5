/*
 * Writes tile ids into named map layers through the map processor and can restore three layers to
 * their state at construction. The constructor snapshots the grass, front and behind terrain
 * layers. The change methods then write single cells, optionally with rotation and flip, and
 * changeTilesToOriginal replays the snapshots and rebuilds a tile object grid from the map.
 */
package com.brarorio.pixelsoldiers.level.tilereplacer;

import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor;
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid;

public class TileReplacer {

    /**
     * TERRAIN_GRASS_LAYER_NAME and GRASS_LAYER_NAME hold the same text, so both name the one grass
     * layer.
     */
    private static final String TERRAIN_GRASS_LAYER_NAME = "Grass";
    private static final String TERRAIN_MOUNTAIN_LAYER_NAME = "Extra slopes 1";
    private static final String TERRAIN_FRONT_LAYER_NAME = "Terrain in FRONT";
    private static final String TERRAIN_BEHIND_LAYER_NAME = "Terrain in BEHIND";
    private static final String GRASS_LAYER_NAME = "Grass";

    private MapProcessor mapProcessor;

    /**
     * These snapshots are taken in the constructor and are not refreshed afterwards.
     */
    private OriginalIds grassIds;
    private OriginalIds terrainFrontIds;
    private OriginalIds terrainBehindIds;

    public TileReplacer(MapProcessor mapProcessor) {
        this.mapProcessor = mapProcessor;
        grassIds = new OriginalIds(mapProcessor, GRASS_LAYER_NAME);
        terrainFrontIds = new OriginalIds(mapProcessor, TERRAIN_FRONT_LAYER_NAME);
        terrainBehindIds = new OriginalIds(mapProcessor, TERRAIN_BEHIND_LAYER_NAME);
    }

    public void changeTilesToOriginal(TileObjectGrid tileObjectGrid) {

        changeTileLayerToOriginal(grassIds, GRASS_LAYER_NAME);
        changeTileLayerToOriginal(terrainBehindIds, TERRAIN_BEHIND_LAYER_NAME);
        changeTileLayerToOriginal(terrainFrontIds, TERRAIN_FRONT_LAYER_NAME);

        mapProcessor.setupTileGridFromLoadedMap(tileObjectGrid);
        rebuildTerrainGridFromLoadedMapp(tileObjectGrid);

    }

    /**
     * Only cells that had a tile in the snapshot are rewritten; a cell recorded as -1 keeps
     * whatever tile it has now.
     */
    private void changeTileLayerToOriginal(OriginalIds originalIds, String layerTerrainName) {
        for (int x = 0; x < mapProcessor.getMapWidth(); x++) {
            for (int y = 0; y < mapProcessor.getMapHeight(); y++) {
                if (originalIds.isTile(x, y)) {
                    int originalId = originalIds.getId(x, y);
                    changeTileToNewTile(x, y, layerTerrainName, originalId);
                }
            }
        }
    }

    /**
     * With no old ids the cell is always set; otherwise it is set only when its current grass id
     * equals one of them, for example old ids 4 and 7 with current id 7.
     */
    void changeTileGrass(int x, int y, int newTerrain, int... oldTerrain) {
        if (oldTerrain.length == 0) {
            changeTileToNewTile(x, y, TERRAIN_GRASS_LAYER_NAME, newTerrain);

        }
        for (int i : oldTerrain) {
            if (mapProcessor.getTileId(x, y, TERRAIN_GRASS_LAYER_NAME) == i) {
                changeTileToNewTile(x, y, TERRAIN_GRASS_LAYER_NAME, newTerrain);
            }
        }
    }

    void changeTileHill(int x, int y, int newTerrain, int rotation, boolean horizontalFlip) {
        String layerName = "Hills, slopes";
        changeTileToNewTile(x, y, layerName, newTerrain, rotation, horizontalFlip);
    }

    /**
     * Writes tile id 60 without rotation or flip, the same id TerrainReplacer uses to blank the
     * front and behind layers.
     */
    public void removeTileFromRoadLayer(int x, int y) {
        int rotation = 0;
        boolean horizontalFlip = false;
        int emptyTerrain = 60;
        changeTileRoad(x, y, emptyTerrain, rotation, horizontalFlip);
    }

    public void changeTileRoad(int x, int y, int newRoadId, int rotation, boolean horizontalFlip) {
        String layerName = "Roads";
        changeTileToNewTile(x, y, layerName, newRoadId, rotation, horizontalFlip);
    }

    public void changeTileMountain(int x, int y, int newTerrain, int rotation, boolean horizontalFlip) {
        String layerName = TERRAIN_MOUNTAIN_LAYER_NAME;
        changeTileToNewTile(x, y, layerName, newTerrain, rotation, horizontalFlip);
    }

    /**
     * A value of -1 means leave the cell unchanged; changeTileBack has the same guard.
     */
    void changeTileFront(int x, int y, int newTerrain) {
        if (newTerrain != -1) {
            String layerName = TERRAIN_FRONT_LAYER_NAME;
            changeTileToNewTile(x, y, layerName, newTerrain);
        }
    }

    void changeTileBack(int x, int y, int newTerrain) {
        if (newTerrain != -1) {
            String layerName = TERRAIN_BEHIND_LAYER_NAME;
            changeTileToNewTile(x, y, layerName, newTerrain);
        }
    }

    void rebuildTerrainGridFromLoadedMapp(TileObjectGrid tileObjectGrid) {
        mapProcessor.setupTileGridFromLoadedMap(tileObjectGrid);
    }

    /**
     * The arguments are reordered because the map processor takes the layer name before the
     * coordinates.
     */
    public void changeTileToNewTile(int x, int y, String layerName, int newTileId) {
        mapProcessor.changeTileToNewTile(layerName, x, y, newTileId);
    }

    public void changeTileToNewTile(int x, int y, String layerName, int newTileId, int rotation, boolean horizontalFlip) {
        mapProcessor.changeTileToNewTile(layerName, x, y, newTileId, rotation, horizontalFlip);
    }

}
