/*
 * Collects the tiles around a dock tile that carry terrain code 11, searching with
 * TilesWithinDistance and the radius constant declared alongside this class.
 */
package com.brarorio.pixelsoldiers.testarea.tiles

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.tiles.TileHelper

class AddMoveTilesAroundDock (val tileHelper : TileHelper) {

    fun getDockLoadingTiles(dockTile: PointJP) : ArrayList<PointJP> {
        val tileWithinDistance = TilesWithinDistance(this.tileHelper)
        val surroundingTiles = tileWithinDistance.getAllTilesWithinDistance(dockTile.x, dockTile.y,
            RADIUS_AROUND_DOCK_TO_LOAD_ONTO_SHIPS)

        val dockTileList = ArrayList<PointJP>()
        for (tile in surroundingTiles) {
            // Terrain is looked up through tileHelper for each candidate, and the matches keep the
            // scan order that TilesWithinDistance produced.
            if (11 == tileHelper.getTerrainAtTile(tile.x, tile.y)) {
                dockTileList.add(tile)

            }
        }
        return dockTileList
    }
}
