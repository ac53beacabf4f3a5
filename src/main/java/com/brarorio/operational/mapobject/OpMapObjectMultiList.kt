/*
 * Combines several OpMapObjectList instances so one query covers them all. setAttachedObjectLists
 * must run first, or the lateinit array throws UninitializedPropertyAccessException. Each query
 * asks every attached list and merges the answers.
 */
package com.brarorio.operational.mapobject

import com.brarorio.pixelsoldiers.tiles.TileObject

class OpMapObjectMultiList {

    private lateinit var objectLists: Array<out OpMapObjectList>

    fun setAttachedObjectLists(vararg mapObjectLists: OpMapObjectList){
        objectLists = mapObjectLists
    }

    fun getObjectsAdjacentToTile(tileObject: TileObject): ArrayList<OpMapObject>{
        val mapObjects = ArrayList<OpMapObject>()
        for (i in objectLists.indices) {
            // Results are appended in attach order, and an object returned by two lists appears
            // twice.
            mapObjects.addAll(objectLists[i].getObjectsAdjacentToTile(tileObject))
        }
        return mapObjects
    }

    /**
     * Returns true only if every attached list returns true. Every list is queried, with no early exit.
     */
    fun isTileEmptyOfEnemy(x: Int, y: Int, mapObject: OpMapObject): Boolean {
        // Starts true, so with no attached lists the tile counts as empty of enemies.
        var isEnemyExists = true
        for (i in objectLists.indices) {
            val itemExists = objectLists[i].isTileEmptyOfEnemy(x, y, mapObject)
            if (!itemExists) {
                isEnemyExists = false
            }
        }
        return isEnemyExists
    }

    fun getMapObjectsAtTile(x: Int, y: Int): ArrayList<OpMapObject> {
        val mapObjectList = ArrayList<OpMapObject>()
        for  (objectList in objectLists) {
            val mapOb = objectList.getMapObjectAtTile(x, y)
            // A list with nothing at the tile adds nothing, and each list adds at most one object.
            if (mapOb != null) mapObjectList.add(mapOb)
        }
        return mapObjectList
    }
}
