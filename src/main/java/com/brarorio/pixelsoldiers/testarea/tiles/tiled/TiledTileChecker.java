package com.brarorio.pixelsoldiers.testarea.tiles.tiled;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer.Cell;

/**
 * Reads the tile set properties ("terrain", "elevation") of the tile in one cell. The layer number
 * indexes every layer of the map, so object and group layers are there too and never hold a tile.
 */
public class TiledTileChecker {

    public static boolean isTerrainTile(MapProcessorTiled mapProcessorTiled, int layerNumber, int x, int y) {
        return isTileWithProperty(mapProcessorTiled, layerNumber, x, y, "terrain");
    }

    public static boolean isElevationTile(MapProcessorTiled mapProcessorTiled, int layerNumber, int x, int y) {
        return isTileWithProperty(mapProcessorTiled, layerNumber, x, y, "elevation");
    }

    /**
     * Only for a cell that holds a tile, as the two checks above make sure of.
     */
    public static MapProperties getTileProperties(MapProcessorTiled mapProcessorTiled, int layerNumber, int x, int y) {
        return getCell(mapProcessorTiled, layerNumber, x, y).getTile().getProperties();
    }

    /**
     * False for a layer that is not a tile layer, an empty cell, or a tile without the property.
     */
    private static boolean isTileWithProperty(MapProcessorTiled mapProcessorTiled, int layerNumber, int x, int y, String key) {
        Cell cell = getCell(mapProcessorTiled, layerNumber, x, y);
        if (cell == null || cell.getTile() == null) {
            return false;
        }
        return cell.getTile().getProperties().containsKey(key);
    }

    /**
     * Null for a layer that is not a tile layer, or for a tile layer with no cell at (x, y).
     */
    private static Cell getCell(MapProcessorTiled mapProcessorTiled, int layerNumber, int x, int y) {
        MapLayer layer = mapProcessorTiled.getLayerOfAnyType(layerNumber);
        if (layer instanceof TiledMapTileLayer) {
            return ((TiledMapTileLayer) layer).getCell(x, y);
        }
        return null;
    }
}
