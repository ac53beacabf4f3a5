/*
 * Finds the tiles visible from one tile. It runs a BresenhamOp flood out to the maximum distance
 * taken from OpMapObjectVisibility, and writes the results into the world's shared
 * TileVisiManager. It then copies the origin's record from that manager into a TileList of the
 * world's tile objects. isCanSeeTile builds this list and then looks up the target tile in it.
 */
package com.brarorio.operational.mapobject.sight

import com.brarorio.operational.mapobject.sight.visibility.BresenhamOp
import com.brarorio.operational.mapobject.sight.visibility.OpMapObjectVisibility
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.datatypes.Bounds
import com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi.TileVisiManager
import com.brarorio.pixelsoldiers.tiles.TileList
import com.brarorio.pixelsoldiers.tiles.TileObject

class LineOfSightFromTileOp(private val opMapObjectVisibility: OpMapObjectVisibility, val opWorld: OpWorld) {

    private fun getMaxVisibilityDistance(): Int {
        return opMapObjectVisibility.maxVisibilityDistance
    }

    fun isCanSeeTile(from: TileObject, to: TileObject): Boolean {
        // The whole visible set is rebuilt on every call, so the cost grows with the visible area
        // and not with the distance to the target.
        val tilesVisible = getVisibleTilesList(opWorld, from)
        return tilesVisible.isTileInList(to)
    }

    fun getVisibleTilesList(world: OpWorld, fromTile: TileObject): TileList {

        // An origin off the map gives an empty list, so isCanSeeTile returns false for it.
        if (!Bounds.isInBounds(fromTile.x, fromTile.y, world.map.width, world.map.height)) {
            return TileList()
        }

        val tileVisiManager: TileVisiManager = world.tileVisiManager

        val bresham = BresenhamOp(
            opWorld, tileVisiManager
        )
        bresham.setMaxVisibility(getMaxVisibilityDistance())

        // The origin's record is reset before the flood fills it and is marked checked at maximum
        // distance afterwards; the list is then read back from that same record, so these steps
        // must stay in this order.
        tileVisiManager.resetTileVisi(fromTile.x, fromTile.y)

        bresham.checkTileWithFlooding(fromTile.x, fromTile.y)
        bresham.tileVisiManager.setTileChecked(fromTile.x, fromTile.y, getMaxVisibilityDistance())

        val tileList = TileList()

        tileList.addFromTileVisi(bresham.tileVisiManager.getTilesVisi(fromTile.x, fromTile.y),
                                 world.tileGrid)

        return tileList
    }

}
