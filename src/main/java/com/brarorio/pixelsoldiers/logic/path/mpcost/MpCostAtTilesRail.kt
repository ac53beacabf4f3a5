/*
 * Prices a unit's move for rail battles: rail tiles cost nothing, other tiles cost ten times the
 * unit's normal movement points, and a blocked destination costs the impassable value, which
 * heavily favours routes along rail.
 */
package com.brarorio.pixelsoldiers.logic.path.mpcost

import com.brarorio.pixelsoldiers.logic.path.block.ITileBlockedChecker
import com.brarorio.pixelsoldiers.logic.path.block.TileBlockedCheckerIgnoreObjectsThatBlock
import com.brarorio.pixelsoldiers.reference.terrain.Terrain
import com.brarorio.pixelsoldiers.tiles.TileHelper
import com.brarorio.pixelsoldiers.unit.Unit

class MpCostAtTilesRail(val unit: Unit, val tileHelper: TileHelper) : IMpCostAtTiles {

    private var tileBlockedChecker: ITileBlockedChecker = TileBlockedCheckerIgnoreObjectsThatBlock()

    override fun getMPAtTile(x0: Int, y0: Int, x1: Int, y1: Int): Int {

        // As in the normal battle costs, the finishing check applies to every step, and the
        // default checker never blocks.
        if (tileBlockedChecker.isTileBlockingFinishingOnTile(x1, y1)) {
            return Terrain.getImpassable()
        } else {
            if (tileHelper.tileGrid.isRailAtTile(x1, y1)) {
                return 0
            } else {
                // For example, a tile that normally costs 2 movement points costs 20 here, while
                // any number of rail tiles adds 0.
                return tileHelper.getMPAtTileForUnit(x1, y1, unit) * 10
            }
        }

    }

    override fun setBlocker(tileBlockedChecker: ITileBlockedChecker) {
        this.tileBlockedChecker = tileBlockedChecker
    }
}
