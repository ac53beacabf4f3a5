/*
 * Places a grid of CityBit presets onto the map. For each cell, CityBit.place sets the terrain and
 * then adds a road, substitutes road id 16 where a road already exists, or removes the road. Each
 * cell goes to its map position, converted with the grid's outer length as size.
 */
package com.brarorio.operational.map.randommap.pgterrain

import com.brarorio.operational.map.randommap.mapmaker.MapOrient
import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainAtTileChecker
import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainReplacer

//Holds a grid of CityBits, each placed on its matching map tile
class PgSegmentRoadAndTerrain(private val terrainData: Array<Array<CityBit>>): PgSegment() {
    /**
     * Uses the length of row 0, so an empty grid throws here.
     */
    override fun tilesAcross(): IntRange {
        return terrainData[0].indices
    }

    override fun tilesUp(): IntRange {
        return terrainData.indices
    }

    override fun placeOnTileMap(terrainReplacer: TerrainReplacer, orient: MapOrient) {
        // One checker over the replacer's MapProcessor is built per call and reused for every
        // cell's road-occupancy test.
        val tilePlacerChecker = TerrainAtTileChecker(terrainReplacer.mapProcessor)
        for (x in terrainData.indices) {
            for (y in terrainData[x].indices) {
                terrainData[x][y].place(
                        segmentCoordinateToMapCoordinateX(x, y, orient, terrainData.size),
                        segmentCoordinateToMapCoordinateY(x, y, orient, terrainData.size),
                        terrainReplacer,
                        tilePlacerChecker
                )
            }
        }
    }
}
