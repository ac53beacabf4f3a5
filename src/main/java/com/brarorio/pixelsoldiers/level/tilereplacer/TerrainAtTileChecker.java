/*
 * Answers yes-or-no questions about a single map cell by asking the map processor about named
 * layers or about terrain text found on any layer.
 */
package com.brarorio.pixelsoldiers.level.tilereplacer;

import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor;

public class TerrainAtTileChecker {

    MapProcessor mapProcessor;

    public TerrainAtTileChecker(MapProcessor mapProcessor) {
        this.mapProcessor = mapProcessor;
    }

    /**
     * True only when neither "sea" nor "mountain" text is on any layer at the cell; sea is checked
     * first.
     */
    public boolean isTileEmptyOfSeaOrMountains(int x, int y) {
        if (mapProcessor.isTerrainTextOnAnyLayer(x, y, "sea")) {
            return false;
        }
        return !mapProcessor.isTerrainTextOnAnyLayer(x, y, "mountain");
    }

    public boolean isEmptyTileOnRoadLayers(int x, int y) {
        return mapProcessor.isTileEmpty(x, y, "Roads");
    }

    public boolean isRiverOnTerrainLayers(int x, int y) {
        return mapProcessor.isTerrainTextOnAnyLayer(x, y, "river");

    }

    public boolean isEmptyTileOnHillLayer(int x, int y) {
        return mapProcessor.isTileEmpty(x, y, "Hills, slopes");

    }

    /**
     * Same check as isEmptyTileOnRoadLayers.
     */
    public boolean isRoadEmpty(int x, int y) {
        return mapProcessor.isTileEmpty(x, y, "Roads");
    }

    /**
     * True only when both terrain layers are empty; a tile on either one gives false.
     */
    public boolean isEmptyTileOnTerrainLayers(int x, int y) {
        return (mapProcessor.isTileEmpty(x, y, "Terrain in BEHIND")
                && mapProcessor.isTileEmpty(x, y, "Terrain in FRONT"));
    }
}
