/*
 * Linear membership checks that treat two tiles as equal when their x and y match, for PointJP
 * lists and for TileObject lists.
 */
@file:JvmName("TileWithinTileListKt")

package com.brarorio.pixelsoldiers.testarea.tiles

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.tiles.TileObject

fun isTileAlreadyInTileList(tiles: ArrayList<PointJP>, x: Int, y: Int) : Boolean{
    for (point in tiles) {
        if (x == point.x && y == point.y) {
            return true
        }
    }
    return false
}

/**
 * Compares coordinates rather than identity, so a separate TileObject at the same position counts
 * as already present.
 */
fun isTileAlreadyInTileList(tiles: ArrayList<TileObject>, tileObject : TileObject) : Boolean{
    for (checkedTile in tiles) {
        if (tileObject.x == checkedTile.x && tileObject.y == checkedTile.y) {
            return true
        }
    }
    return false
}
