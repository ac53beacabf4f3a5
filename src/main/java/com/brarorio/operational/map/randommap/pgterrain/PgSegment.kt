/*
 * Base class for generated segments that write a grid onto the tile map. Each subclass loops over
 * its grid in placeOnTileMap and turns every cell into a map position through the two helpers.
 * Each helper asks PgSegmentCoordConverter for a position within a segment of the given size, then
 * adds the orientation's offset.
 */
package com.brarorio.operational.map.randommap.pgterrain

import com.brarorio.operational.map.randommap.mapmaker.MapOrient
import com.brarorio.operational.map.randommap.mapmaker.PgSegmentCoordConverter
import com.brarorio.pixelsoldiers.level.tilereplacer.TerrainReplacer

abstract class PgSegment {

    /**
     * Each segment instance owns its own converter.
     */
    private val pgSegmentCoordConverter = PgSegmentCoordConverter()

    /**
     * Subclasses pass their grid's outer length as size. For example, a converted x of 2 with
     * orient.x of 10 gives map x 12.
     */
    fun segmentCoordinateToMapCoordinateX(x:Int, y:Int, orient:MapOrient, size:Int):Int {
        return pgSegmentCoordConverter.getPgSegmentX(size, x, y)+orient.x
    }
    fun segmentCoordinateToMapCoordinateY(x:Int, y:Int, orient:MapOrient, size:Int):Int {
        return pgSegmentCoordConverter.getPgSegmentY(size, x, y)+orient.y
    }
    abstract fun tilesAcross(): IntRange
    abstract fun tilesUp(): IntRange
    abstract fun placeOnTileMap(terrainReplacer: TerrainReplacer, orient: MapOrient)
}
