/*
 * Collects every map cell where the list reports an enemy of mapObject, scanning x then y. One
 * TileList is cleared and refilled on each call. Callers who need an earlier result must copy it
 * before calling again.
 */
package com.brarorio.pixelsoldiers.tiles;

import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.mapobject.OpMapObjectList;

class TilesWithEnemies {

    private TileList enemyTiles = new TileList();
    private TileObjectGrid tileGrid;

    TilesWithEnemies(TileObjectGrid tileGrid) {

        this.tileGrid = tileGrid;
    }

    TileList getTilesContainingEnemy(OpMapObjectList mapObjectList, OpMapObject mapObject) {
        // Clearing reuses the same list object, so every reference handed out earlier sees the new
        // contents.
        enemyTiles.clear();

        for (int x = 0; x < tileGrid.getMapWidth(); x++) {
            for (int y = 0; y < tileGrid.getMapHeight(); y++) {
                if (!mapObjectList.isTileEmptyOfEnemy(x, y, mapObject)) {
                    enemyTiles.add(tileGrid.getTileObject(x, y));
                }
            }
        }
        return enemyTiles;
    }
}
