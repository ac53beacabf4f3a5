/*
 * Snapshot of one layer's tile ids, taken once at construction, so later edits to that layer can
 * be undone; -1 marks a cell with no tile.
 */
package com.brarorio.pixelsoldiers.level.tilereplacer;

import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor;

class OriginalIds {

    private int[][] tileIdMap;

    OriginalIds(MapProcessor mapProcessor, String layerName) {
        buildIdTable(mapProcessor, layerName);
    }

    /**
     * The first index runs over map width and the second over height, the same order getId uses.
     */
    private void buildIdTable(MapProcessor mapProcessor, String layerName) {
        tileIdMap = new int[mapProcessor.getMapWidth()][mapProcessor.getMapHeight()];
        for (int y = 0; y < mapProcessor.getMapWidth(); y++) {
            for (int x = 0; x < mapProcessor.getMapHeight(); x++) {
                tileIdMap[y][x] = mapProcessor.getTileId(y, x, layerName);
            }
        }
    }

    int getId(int x, int y) {
        return tileIdMap[x][y];
    }

    boolean isTile(int x, int y) {
        return getId(x, y) != -1;
    }

}
