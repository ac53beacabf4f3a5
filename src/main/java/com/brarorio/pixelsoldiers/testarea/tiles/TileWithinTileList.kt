/*
 * Filters or tests lists of Vector2 tile positions by the terrain code that tileHelper reports at
 * each position.
 */
package com.brarorio.pixelsoldiers.testarea.tiles

import com.badlogic.gdx.math.Vector2
import com.brarorio.pixelsoldiers.tiles.TileHelper

class TileWithinTileList {

    fun getTilesOfSpecificTerrainInTileList(tiles: ArrayList<Vector2>, terrain: Int, tileHelper: TileHelper) : ArrayList<Vector2> {
        val pointsOfSpecificTerrain = ArrayList<Vector2>()
        for (point in tiles) {
            // toInt truncates toward zero, so a point at (3.7, 2.2) is looked up as tile (3, 2);
            // matching points keep their input order.
            if (tileHelper.getTerrainAtTile(point.x.toInt(), point.y.toInt()) == terrain) {
                pointsOfSpecificTerrain.add(point)
            }
        }
        return pointsOfSpecificTerrain
    }

    /**
     * Returns on the first match, so an empty list, or one with no match, yields false.
     */
    fun isTerrainInTileList(tiles: ArrayList<Vector2>, terrain: Int, tileHelper: TileHelper): Boolean {
        for (point in tiles) {
            if (tileHelper.getTerrainAtTile(point.x.toInt(), point.y.toInt()) == terrain) {
                return true
            }
        }
        return false
    }

}
