/*
 * Decides whether a map object may treat a tile as free. isTileFree needs the tile empty of any
 * object, and isTileFreeOfEnemy needs it empty of enemies only. Both return true at the object's
 * own position, or whenever includeOccupiedTiles is set, without consulting the list.
 */
package com.brarorio.operational.mapobject.movement.tilesavailable

import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.mapobject.OpMapObjectList

class IsTileFree {

    fun isTileFreeOfEnemy(
        x: Int,
        y: Int,
        mapObject: OpMapObject,
        mapObjectList: OpMapObjectList,
        includeOccupiedTiles: Boolean
    ): Boolean {
        // The origin counts as free even though the object itself stands there.
        return if (isOrigin(x, y, mapObject) || includeOccupiedTiles) {
            true
        } else {
            mapObjectList.isTileEmptyOfEnemy(x,y,mapObject)
        }
    }

    fun isTileFree(
        x: Int,
        y: Int,
        mapObject: OpMapObject,
        mapObjectList: OpMapObjectList,
        includeOccupiedTiles: Boolean
    ): Boolean {
        return if (isOrigin(x, y, mapObject) || includeOccupiedTiles) {
            true
        } else {
            mapObjectList.isTileEmpty(x, y)
        }
    }

    private fun isOrigin(
        x: Int,
        y: Int,
        mapObject: OpMapObject
    ): Boolean {
        return mapObject.position.x == x && mapObject.position.y == y
    }
}
