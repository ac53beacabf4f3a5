/*
 * Writes a grid of terrain ids straight onto the map. Each terrainData[x][y] value goes to
 * TerrainReplacer.changeTileAb at the converted map position, using the grid's outer length as
 * size. There is no safety check and no road handling.
 */
package com.brarorio.operational.map.randommap.pgterrain

import com.brarorio.operational.map.randommap.mapmaker.MapOrient
import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainReplacer

class PgSegmentTerrain(private val terrainData: Array<IntArray>): PgSegment() {

    override fun placeOnTileMap(terrainReplacer: TerrainReplacer, orient: MapOrient) {
        for (x in terrainData.indices) {
            for (y in terrainData[x].indices) {
                // Every value is written whatever it holds, so the grid has to cover exactly the
                // tiles to change.
                val terrainInt = terrainData[x][y]
                this.changeTileTerrain(
                        segmentCoordinateToMapCoordinateX(x, y, orient, terrainData.size),
                        segmentCoordinateToMapCoordinateY(x, y, orient, terrainData.size),
                        terrainInt,
                        terrainReplacer)
            }
        }
    }

    /**
     * The parameter named terrain is the raw id taken from the grid.
     */
    private fun changeTileTerrain(x:Int, y:Int, terrain: Int, replaceTile: TerrainReplacer) {
        replaceTile.changeTileAb(x, y, terrain)
    }

    /**
     * Uses the first row's length for every row. An empty outer array throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun tilesAcross(): IntRange {
        return terrainData[0].indices
    }

    override fun tilesUp(): IntRange {
        return terrainData.indices
    }
}
