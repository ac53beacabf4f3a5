/*
 * Finds every map tile within a radius of a centre by testing every cell of the map grid, so the
 * cost grows with map area rather than with radius.
 */
package com.brarorio.pixelsoldiers.testarea.tiles

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions
import com.brarorio.pixelsoldiers.tiles.TileHelper

class TilesWithinDistance(val tileHelper: TileHelper) {

    fun getAllTilesWithinDistance(x0: Int, y0: Int, radius: Int): ArrayList<PointJP> {
        val validTiles = ArrayList<PointJP>()

        // x is the outer loop and y the inner one, which sets the order of the returned list, for
        // example (0,0), (0,1) and then (1,0); the isInBounds test runs only after the radius test
        // passes.
        for (xToCheck  in 0 until tileHelper.mapWidth) {
            for (yToCheck in 0 until tileHelper.mapHeight) {
                if (DistanceAndRelativePositions.isWithinRadius(x0, y0, xToCheck, yToCheck, radius)
                    && tileHelper.isInBounds(xToCheck, yToCheck)) {
                    validTiles.add(PointJP(xToCheck, yToCheck))
                }
            }
        }

        return validTiles
    }
}
