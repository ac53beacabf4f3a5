/*
 * Decides whether a hill may go on tile (x, y) by checking three things in order with a
 * TerrainAtTileChecker and stopping at the first failure. The hill layer must be empty, no river
 * may lie on the terrain layers, and the tile must hold no sea or mountains. Only when all three
 * checks pass is the answer true.
 */
package com.brarorio.operational.map.randommap.mapmaker

import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainAtTileChecker
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor

class SafeToPlaceHillHere(val mapProcessor: MapProcessor) {

    private val terrainAtTileChecker = TerrainAtTileChecker(mapProcessor)

    fun isSafeToPlaceHillHere(x: Int, y: Int): Boolean {

        when {
            !isEmptyOnHillTile(x, y) -> return false
            isRiverHere(x, y) -> return false
            !isTileEmptyOfSeaOrMountains(x, y) -> return false
        }

        return true
    }

    private fun isEmptyOnHillTile(x: Int, y: Int): Boolean {
        return terrainAtTileChecker.isEmptyTileOnHillLayer(x, y)
    }

    private fun isRiverHere(x: Int, y: Int): Boolean {
        return terrainAtTileChecker.isRiverOnTerrainLayers(x, y)
    }

    private fun isTileEmptyOfSeaOrMountains(x: Int, y: Int): Boolean {
        return terrainAtTileChecker.isTileEmptyOfSeaOrMountains(x, y)
    }
}
