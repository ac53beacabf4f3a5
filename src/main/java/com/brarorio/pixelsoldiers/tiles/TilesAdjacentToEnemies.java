/*
 * Builds a new list of every in-bounds tile orthogonally next to a cell holding at least one
 * object that mapObject could attack if in range. Every map cell is scanned, each qualifying cell
 * adds its four neighbours, and duplicates are skipped. A neighbour may itself hold an enemy.
 */
package com.brarorio.pixelsoldiers.tiles;

import com.brarorio.operational.mapobject.OpMapObject;
import com.brarorio.operational.mapobject.OpMapObjectMultiList;

import java.util.ArrayList;

class TilesAdjacentToEnemies {

    TileList enemyAdjacentTiles;
    private final TileObjectGrid tileGrid;

    TilesAdjacentToEnemies(TileObjectGrid tileGrid) {

        this.tileGrid = tileGrid;
    }

    TileList getTilesAdjacentToEnemies(OpMapObjectMultiList mapObjectList, OpMapObject mapObject) {
        enemyAdjacentTiles = new TileList();

        // Scans the whole map, asking the multi-list for the objects on each cell.
        for (int x = 0; x < tileGrid.getMapWidth(); x++) {
            for (int y = 0; y < tileGrid.getMapHeight(); y++) {
                if (isCanAttackEnemy(x, y, mapObject, mapObjectList)) {
                    addTile(x - 1, y);
                    addTile(x + 1, y);
                    addTile(x, y - 1);
                    addTile(x, y + 1);
                }
            }

        }
        return enemyAdjacentTiles;
    }

    private boolean isCanAttackEnemy(int x, int y, OpMapObject mapObject, OpMapObjectMultiList mapObjectMultiList) {
        ArrayList<OpMapObject> mapObjects = mapObjectMultiList.getMapObjectsAtTile(x, y);

        for (int i = 0; i < mapObjects.size(); i++) {
            // The first attackable object is enough, and distance is deliberately not checked
            // here.
            if (mapObject.isCanAttackTargetAssumingCloseEnough(mapObjects.get(i))) {
                return true;
            }
        }
        return false;
    }

    private void addTile(int x, int y) {
        // The duplicate check lets a tile between two enemies appear once, at the cost of a list
        // search per addition.
        if (tileGrid.isInBounds(x, y) && !enemyAdjacentTiles.isTileInList(tileGrid.getTileObject(x, y))) {
            enemyAdjacentTiles.add(tileGrid.getTileObject(x, y));
        }
    }
}
