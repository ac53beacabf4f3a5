/*
 * Lays a left-hand road turn along row startY, walking x downward: a turn tile at startX,
 * numStraights horizontal tiles, then a closing turn tile.
 */
package com.brarorio.operational.map.randommap.terrainbuilder.roadbuild

import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainReplacerForced

class RoadBuildLeftTurn(val terrainReplacer: TerrainReplacerForced) : RoadBuildTurn {

    override fun placeTurn(startX: Int, startY: Int, numStraights: Int): Int {
        var mapX = startX
        val mapY = startY

        terrainReplacer.addRoadTile(mapX, mapY, 14, 3, false) //do the turn

        mapX--
        for (i in 1..numStraights) {
            terrainReplacer.addRoadTile(mapX, mapY, 13, 1, false) //do a horizontal
            mapX--
        }

        terrainReplacer.addRoadTile(mapX, mapY, 14, 1, false) //finish that turn

        // The x of the closing tile, where the road carries on; startX 10 with one straight places
        // tiles at 10, 9 and 8 and returns 8.
        return mapX
    }
}
