/*
 * Stamps a character-coded hill pattern onto the map. placeOnTileMap first uses
 * SafeToPlaceHillHere, built over the replacer's MapProcessor, to check every tile that the grid
 * marks as non-empty. If any check fails, nothing is written. Otherwise each cell's character is
 * mapped to a hill id, a rotation and a horizontal flip, and sent to addHillTile at its converted
 * map position.
 */
package com.brarorio.operational.map.randommap.pgterrain

import com.brarorio.operational.map.randommap.mapmaker.MapOrient
import com.brarorio.operational.map.randommap.mapmaker.SafeToPlaceHillHere
import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainReplacer
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor

class PgSegmentHill(private val terrainData: Array<CharArray>): PgSegment() {

    /**
     * The characters '0', 'b', '.', 'z', 'q', 'p' and 't' count as empty and skip the safety
     * check. Every other character must pass it. The empty characters 'b', 'z', 'q', 'p' and 't'
     * still get hill tiles in placeOnTileMap.
     */
    fun isEmpty(x: Int, y: Int): Boolean {
        val terrainChar = terrainData[x][y]
        return when (terrainChar) {
            '0' -> true
            'b' -> true
            '.' -> true
            'z' -> true
            'q' -> true
            'p' -> true
            't' -> true
            else -> false
        }
    }

    /**
     * Returns false at the first tile that fails the check. A grid made only of empty characters
     * returns true without asking.
     */
    private fun isSafeToPlaceHillOnAnyOfTheseTilesToBeChanged(mapProcessor: MapProcessor, orient: MapOrient): Boolean {
        //Checks that a hill may be placed on every non-empty tile this segment would change
        val safeToPlaceHillHere = SafeToPlaceHillHere(mapProcessor)
        for (x in terrainData.indices) {
            for (y in terrainData[x].indices) {
                if (!isEmpty(x, y)) {
                    if (!safeToPlaceHillHere.isSafeToPlaceHillHere(
                                    segmentCoordinateToMapCoordinateX(x, y, orient, terrainData.size),
                                    segmentCoordinateToMapCoordinateY(x, y, orient, terrainData.size))) {
                        return false
                    }
                }
            }
        }
        return true
    }


    override fun placeOnTileMap(terrainReplacer: TerrainReplacer, orient: MapOrient) {
        val mapProcessor = terrainReplacer.mapProcessor
        // The whole grid is checked before any write, so a rejected segment leaves the map
        // unchanged rather than partly placed.
        if (!isSafeToPlaceHillOnAnyOfTheseTilesToBeChanged(mapProcessor, orient)) {
            //Do not process further
            return
        }

        for (x in terrainData.indices) {
            for (y in terrainData[x].indices) {
                val terrainChar = terrainData[x][y]

                // The defaults are hill id 6, rotate 2 and flipped. Each branch overrides only
                // what differs, so '.' keeps all three defaults, and 'z' keeps id 6 and rotate 2
                // but is not flipped.
                var hillId = 6
                var rotate = 2
                var flipH = true
                when (terrainChar) {
                    '.' -> {
                    }
                    'n' -> {
                        hillId = 17
                        rotate = 0
                        flipH = false
                    } //Forest
                    'z' -> {
                        flipH = false
                    }
                    'w' -> {
                        hillId = 22
                        flipH = false
                    }
                    'c' -> {
                        hillId = 17
                        rotate = 0
                    }
                    'h' -> {
                        hillId = 2
                        rotate = 0
                        flipH = false
                    }
                    't' -> {
                        hillId = 19
                        flipH = false
                    }
                    'b' -> {
                        hillId = 5
                        rotate = 0
                        flipH = false
                    }
                    'l' -> {
                        hillId = 7
                        rotate = 0
                    }
                    'r' -> {
                        hillId = 7
                        rotate = 0
                        flipH = false
                    }
                    'q' -> {
                        hillId = 21
                        rotate = 3
                    }
                    'p' -> {
                        hillId = 21
                        rotate = 1
                        flipH = false
                    }
                    else -> {
                        // Any character not listed, including '0', yields hill id -1. It is still
                        // passed to addHillTile like any other id.
                        hillId = -1
                        rotate = 0
                        flipH = false
                    }
                }

                // Every cell is written, including empty ones. The grid's outer length serves as
                // size in the coordinate conversion.
                this.changeTileHills(
                        segmentCoordinateToMapCoordinateX(x, y, orient, terrainData.size),
                        segmentCoordinateToMapCoordinateY(x, y, orient, terrainData.size),
                        hillId,
                        rotate,
                        flipH,
                        terrainReplacer)
            }
        }
    }

    /**
     * The parameter named terrain carries the hill id chosen in placeOnTileMap.
     */
    private fun changeTileHills(x:Int, y:Int, terrain: Int, rotate: Int, flipH:Boolean, replaceTile: TerrainReplacer) {
        replaceTile.addHillTile(x, y, terrain, rotate, flipH)
    }

    /**
     * Measures the first row only, so rows are taken to be the same length. An empty outer array
     * throws ArrayIndexOutOfBoundsException here.
     */
    override fun tilesAcross(): IntRange {
        return terrainData[0].indices
    }

    override fun tilesUp(): IntRange {
        return terrainData.indices
    }
}
