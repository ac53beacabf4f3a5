/*
 * Holds a map's width and height and reports whether another size differs from it in either
 * dimension.
 */
package com.brarorio.pixelsoldiers.logic.path

class MapSize(val mapWidth: Int, val mapHeight: Int) {

    fun isMapSizeDifferent(mapSize: MapSize): Boolean {
        return !(mapWidth == mapSize.mapWidth && mapHeight == mapSize.mapHeight )
    }

}
