/*
 * Prices one step for an operational map object between two tiles of a TileObjectGrid. Unlike the
 * battle costs, it receives its blocker in the constructor and tests only pass-through, so a tile
 * can be crossed as long as no enemy blocks it. The cost itself comes from the map object's
 * getMoveCostToAdjacentTile, using both the source and destination tiles.
 */
package com.brarorio.pixelsoldiers.logic.path.mpcost

import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.logic.path.block.ITileBlockedChecker
import com.brarorio.pixelsoldiers.reference.terrain.Terrain
import com.brarorio.pixelsoldiers.tiles.TileObject
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid

class MpCostAtTilesOp(private val mapObject: OpMapObject, private val tileObjectGrid: TileObjectGrid, private var tileBlockedChecker: ITileBlockedChecker, val world: OpWorld):
    IMpCostAtTiles {

    override fun getMPAtTile(x0: Int, y0: Int, x1: Int, y1: Int): Int {

        // Only the destination is tested, and only for passing, so the stricter stopping rules of
        // the blocker are not applied to steps priced here.
        if (tileBlockedChecker.isTileBlockingPassThrough(x1, y1)) {
            return Terrain.getImpassable()
        } else {
            return mapObject.getMoveCostToAdjacentTile(getTile(x0, y0), getTile(x1, y1), world)
        }

    }

    private fun getTile(x: Int, y: Int): TileObject {
        return tileObjectGrid.getTileObject(x, y)
    }

    override fun setBlocker(tileBlockedChecker: ITileBlockedChecker) {
        this.tileBlockedChecker = tileBlockedChecker
    }
}
