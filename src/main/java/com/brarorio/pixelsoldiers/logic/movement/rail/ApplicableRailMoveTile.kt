package com.brarorio.pixelsoldiers.logic.movement.rail

import com.brarorio.pixelsoldiers.tiles.TileHelper
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid
import com.brarorio.pixelsoldiers.unit.Unit

/**
 * Checks whether a tile holds a rail that the unit can move onto.
 */
class ApplicableRailMoveTile(
    private val includeOccupiedTiles: Boolean,
    private val tileHelper: TileHelper,
    private val tileGrid: TileObjectGrid,
    private val unit: Unit)
{

    fun isApplicableRailAtTile(x: Int, y: Int): Boolean {
        // The bounds check comes first so the rail lookup is never asked about a tile outside the
        // grid. The enemy check is skipped when occupied tiles are included.
        return tileGrid.isInBounds(x, y)
            && tileGrid.isRailAtTile(x,y)
            && (includeOccupiedTiles || tileHelper.isTileEmptyOfEnemy(x,y,unit))
    }

}
