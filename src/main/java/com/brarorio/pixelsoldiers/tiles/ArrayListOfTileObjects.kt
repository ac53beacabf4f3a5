/*
 * A list of tile objects whose membership check delegates to the shared isTileAlreadyInTileList
 * function.
 */
package com.brarorio.pixelsoldiers.tiles

import com.brarorio.pixelsoldiers.testarea.tiles.isTileAlreadyInTileList

class ArrayListOfTileObjects : ArrayList<TileObject>() {

    fun isTileAlreadyInTileList(tileObject: TileObject): Boolean {
        return isTileAlreadyInTileList(this,tileObject)
    }
}
