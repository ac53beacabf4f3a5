/*
 * Lays one road from the top row down every row of the map, starting in the middle column. Two
 * fixed rows make it jog sideways: it turns left on one and right on the other, each with one
 * straight. Each turn returns the column that later rows follow. The road is only laid when
 * tileOp.road is set.
 */
package com.brarorio.operational.map.randommap.terrainbuilder.roadbuild

import com.brarorio.operational.map.randommap.terrainbuilder.TerrainBuilder
import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainReplacerForced
import com.brarorio.pixelsoldiers.level.tilereplacer.TileIdsGw
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor
import com.brarorio.pixelsoldiers.tiles.OpToGameStateTile

class RoadBuilder(mapProcessor: MapProcessor, private val tileOp: OpToGameStateTile) : TerrainBuilder(mapProcessor) {

    val terrainReplacer = TerrainReplacerForced(mapProcessor, TileIdsGw())
    val leftTurn = RoadBuildLeftTurn(terrainReplacer)
    val rightTurn = RoadBuildRightTurn(terrainReplacer)

    override fun placeTerrain() {
        var mapX = middleMapX
        val mapY = 0

        for (y in mapY until mapProcessor.mapHeight) {
            when (y) {
                // With start column m, the left turn covers m, m-1 and m-2, and rows 5 to 10
                // follow m-2. The right turn on row 11 covers m-2 to m, so the road ends back at
                // m. Maps under 5 rows never turn.
                4 -> mapX = leftTurn.placeTurn(mapX, y, 1)
                11 -> mapX = rightTurn.placeTurn(mapX, y, 1)
                else -> terrainReplacer.addRoadTile(mapX, y, 13, 0, false)
            }
        }
    }

    override fun isShouldPlaceThisTerrainOnThisMap(): Boolean {
        return tileOp.road
    }
}
