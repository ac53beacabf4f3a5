/*
 * Appends one tile to a move list if it is not already there, is in bounds, and is either empty or
 * allowed while occupied.
 */
package com.brarorio.pixelsoldiers.logic.movement

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.testarea.tiles.isTileAlreadyInTileList
import com.brarorio.pixelsoldiers.tiles.TileHelper

class AddToMoveList {

    fun addToMovesList(x: Int, y: Int, tiles: ArrayList<PointJP>, includeOccupiedTiles: Boolean, tileHelper: TileHelper) {
        if(isTileAlreadyInTileList(tiles, x, y)) return
        if(!tileHelper.isInBounds(x, y)) return
        // includeOccupiedTiles overrides the emptiness test.
        if(tileHelper.isTileEmpty(x, y) || includeOccupiedTiles) tiles.add(PointJP(x, y))
    }

}
