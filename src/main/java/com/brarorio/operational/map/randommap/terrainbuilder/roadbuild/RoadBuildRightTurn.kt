/*
 * Lays a right-hand road turn along row startY, walking x upward: a turn tile at startX,
 * numStraights horizontal tiles, then a closing turn tile.
 */
package com.brarorio.operational.map.randommap.terrainbuilder.roadbuild

import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainReplacerForced

class RoadBuildRightTurn(val terrainReplacer: TerrainReplacerForced) : RoadBuildTurn {

    override fun placeTurn(startX: Int, startY: Int, numStraights: Int): Int {
        var mapX = startX
        val mapY = startY

        terrainReplacer.addRoadTile(mapX, mapY, 14, 0, false) //do the initial turn

        mapX++

        for (i in 1..numStraights) {
            terrainReplacer.addRoadTile(mapX, mapY, 13, 1, false) //do horizontals
            mapX++
        }

        terrainReplacer.addRoadTile(mapX, mapY, 14, 2, false) //finish turn

        // The x of the closing tile; startX 8 with one straight places tiles at 8, 9 and 10 and
        // returns 10, and numStraights of 0 returns startX + 1.
        return mapX
    }
}
