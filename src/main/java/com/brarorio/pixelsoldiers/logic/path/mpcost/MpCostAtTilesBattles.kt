/*
 * Prices a battle unit's move onto a tile. A blocked destination costs the terrain's impassable
 * value. A move from terrain code 21 onto terrain code 11, within distance 1 of the unit, costs
 * nothing. Any other destination costs the unit's movement points for that tile from TileHelper.
 * The source coordinates are not used: only the destination and the unit's current position
 * matter.
 */
package com.brarorio.pixelsoldiers.logic.path.mpcost

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.logic.path.block.ITileBlockedChecker
import com.brarorio.pixelsoldiers.logic.path.block.TileBlockedCheckerIgnoreObjectsThatBlock
import com.brarorio.pixelsoldiers.reference.terrain.Terrain
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions
import com.brarorio.pixelsoldiers.tiles.TileHelper
import com.brarorio.pixelsoldiers.unit.Unit

class MpCostAtTilesBattles(val unit: Unit, val tileHelper: TileHelper): IMpCostAtTiles {

    /**
     * Starts with a checker that never blocks, so costs are pure terrain until setBlocker installs
     * another checker.
     */
    private var tileBlockedChecker: ITileBlockedChecker = TileBlockedCheckerIgnoreObjectsThatBlock()

    override fun getMPAtTile(x0: Int, y0: Int, x1: Int, y1: Int): Int {

        // Uses the finishing check rather than the pass-through one, so every tile priced here
        // must be one the unit could also stop on.
        if (tileBlockedChecker.isTileBlockingFinishingOnTile(x1, y1)) {
            return Terrain.getImpassable()
        } else {
            return if (isDockToSeaExceptionMove(x1, y1, tileHelper)) {
                0
            } else {
                tileHelper.getMPAtTileForUnit(
                    x1,
                    y1,
                    unit
                )
            }
        }

    }

    override fun setBlocker(tileBlockedChecker: ITileBlockedChecker) {
        this.tileBlockedChecker = tileBlockedChecker
    }

    /**
     * Tests the unit's own position, not x0/y0; e.g. a unit at (4,4) on code 21 moving to (5,4) on
     * code 11 pays 0, but the same terrain pair further along a path does not.
     */
    private fun isDockToSeaExceptionMove(x: Int, y: Int, tileHelper: TileHelper): Boolean {
        return getTerrain(unit.position, tileHelper) == 21
                && getTerrain(x, y, tileHelper) == 11
                && DistanceAndRelativePositions.getDistance(unit.position.x, unit.position.y, x, y) <= 1
    }

    private fun getTerrain(x: Int, y: Int, tileHelper: TileHelper): Int {
        return tileHelper.getTerrainAtTile(x, y)
    }

    private fun getTerrain(pos: PointJP, tileHelper: TileHelper): Int {
        return tileHelper.getTerrainAtTile(pos)
    }
}
