/*
 * Places a road turn along row startY and returns the x where the road continues.
 */
package com.brarorio.operational.map.randommap.terrainbuilder.roadbuild

interface RoadBuildTurn {
    fun placeTurn(startX: Int, startY: Int, numStraights: Int): Int
}
