/*
 * Draws a river across the full width of one row, then places a bridge in the centre column and
 * fords at the quarter and three-quarter columns of that row. It only does this when the
 * operational tile is a river. placeTerrain runs these steps in order through one TileReplacer.
 */
package com.brarorio.operational.map.randommap.terrainbuilder

import com.brarorio.pixelsoldiers.level.tilereplacer.TileReplacer
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor
import com.brarorio.pixelsoldiers.tiles.OpToGameStateTile

/**
 * Builds a river with a bridge and two fords on it if directed to by op map...
 */
class RiverBuilder(mapProcessor: MapProcessor, val tileOp: OpToGameStateTile) : TerrainBuilder(mapProcessor) {

    /**
     * Counted from the top, so a 40-row map gives row 31.
     */
    val y = mapProcessor.mapHeight - 9 //From top of battle map

    val riverTileId = 27
    val bridgeTileId = 25
    val fordTileId = 33

    val tileReplacer = TileReplacer(mapProcessor)

    override fun placeTerrain() {
        placeRiver()
        placeBridgeOnRiver()
        placeFordOnRiver()
    }

    // Op terrain 6 is a river.
    override fun isShouldPlaceThisTerrainOnThisMap(): Boolean {
        return tileOp.terrain == 6
    }

    private fun placeRiver() {
        // Runs over columns 0 to mapWidth - 1, so the river reaches both map edges.
        for (i in 0 until mapProcessor.mapWidth) {
            tileReplacer.changeTileToNewTile(
                i,
                y,
                "Terrain in BEHIND",
                riverTileId,
                0,
                false
            )
        }
    }

    private fun placeBridgeOnRiver() {
        tileReplacer.changeTileToNewTile(
            middleMapX,
            y,
            "Bridge",
            bridgeTileId,
            0,
            false
        )
    }

    private fun placeFordOnRiver() {
        // Uses integer division: a 40- or 41-wide map gives middleMapX 20, so the fords go at
        // columns 10 and 30 and the bridge at 20.
        tileReplacer.changeTileToNewTile(
            middleMapX / 2,
            y,
            "Bridge",
            fordTileId,
            0,
            false
        )
        tileReplacer.changeTileToNewTile(
            middleMapX + (middleMapX / 2),
            y,
            "Bridge",
            fordTileId,
            0,
            false
        )
    }
}
