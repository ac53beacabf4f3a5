/*
 * Lays procedurally generated terrain over a 4 by 3 grid of segments. randomiseTerrain moves the
 * shared MapOrient to each segment in turn, then places farms or forests and sometimes a hill
 * there. Every choice comes from successive numbers read from procNumbersForOpTile, so reordering
 * the reads changes the map a given sequence produces.
 */
package com.brarorio.operational.map.randommap.mapmaker

import com.brarorio.operational.map.randommap.PG_TERRAIN_SEGMENTS_ACROSS
import com.brarorio.operational.map.randommap.PG_TERRAIN_SEGMENTS_UP
import com.brarorio.operational.map.randommap.pgterrain.FarmSegmentCollection
import com.brarorio.operational.map.randommap.pgterrain.ForestSegmentCollection
import com.brarorio.operational.map.randommap.pgterrain.HillSegmentCollection
import com.brarorio.operational.map.randommap.proceduralgen.ProceduralGenerator
import com.brarorio.operational.map.randommap.proceduralgen.StackOfRandomNumbersForSquare
import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainReplacerForced
import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainReplacerIfEmpty
import com.brarorio.pixelsoldiers.level.tilereplacer.TileIdsGw
import com.brarorio.pixelsoldiers.testarea.tiles.tiled.MapProcessor
import com.brarorio.pixelsoldiers.tiles.OpToGameStateTile
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid

class PlacePgTiles(
    private val procNumbersForOpTile: StackOfRandomNumbersForSquare,
    mapProcessor: MapProcessor,
    tileGrid: TileObjectGrid,
    proceduralGenerator: ProceduralGenerator,
    private val tileOp: OpToGameStateTile
) {

    /**
     * The same orient is handed to all three collections, so it must be set before each placement.
     */
    private val orient: MapOrient = MapOrient(
        proceduralGenerator.highestRandomNumber,
        procNumbersForOpTile
    )
    private val terrainReplacerIfEmpty = TerrainReplacerIfEmpty(mapProcessor, TileIdsGw())
    /**
     * Hills get the Forced replacer, while farms and forests share the IfEmpty one.
     */
    private val terrainReplacerStraight = TerrainReplacerForced(mapProcessor, TileIdsGw())
    private val farms =
        FarmSegmentCollection(orient, terrainReplacerIfEmpty)
    private val hills =
        HillSegmentCollection(orient, terrainReplacerStraight)
    private val forests =
        ForestSegmentCollection(orient, terrainReplacerIfEmpty)

    fun randomiseTerrain() {

        for (x in 0 until PG_TERRAIN_SEGMENTS_ACROSS) {

            for (y in 0 until PG_TERRAIN_SEGMENTS_UP) {
                // The bottom row of segments starts exactly at its segment corner; the rows above
                // get a random offset.
                if (y == 0) {
                    orient.setOrientForSegmentNoRandom(x, y)
                } else {
                    orient.setOrientForSegmentWithRandom(x, y)
                }
                putTerrainInThisSegment()
                putHillInThisSegment()
            }
        }
    }


    private fun putHillInThisSegment() {
        // A hill is placed when the draw is a multiple of 4, about one segment in four, and a
        // second draw picks which hill.
        if (procNumbersForOpTile.nextRandomNum % 4 == 0) {
            hills.placeRandomSegment(procNumbersForOpTile.nextRandomNum)
        }
    }

    private fun putTerrainInThisSegment() {
        // A terrain value of 0 picks the forest-heavy mix, where three of four outcomes place
        // forest; any other value gives a one-in-two chance.
        if (tileOp.terrain == 0) {
            putTerrainInThisSegmentTrees()
        } else {
            putTerrainInThisSegmentNeutral()
        }
    }

    // TODO: refactor to reduce duplication
    private fun putTerrainInThisSegmentNeutral() {
        // Kotlin's % keeps the sign of the left operand, so a negative draw would match no branch
        // and place nothing.
        when (procNumbersForOpTile.nextRandomNum % 2) {
            0 -> farms.placeRandomSegment(procNumbersForOpTile.nextRandomNum)
            1 -> forests.placeRandomSegment(procNumbersForOpTile.nextRandomNum)
        }
    }

    private fun putTerrainInThisSegmentTrees() {
        when (procNumbersForOpTile.nextRandomNum % 4) {
            0 -> farms.placeRandomSegment(procNumbersForOpTile.nextRandomNum)
            1 -> forests.placeRandomSegment(procNumbersForOpTile.nextRandomNum)
            2 -> forests.placeRandomSegment(procNumbersForOpTile.nextRandomNum)
            3 -> forests.placeRandomSegment(procNumbersForOpTile.nextRandomNum)
        }
    }
}
