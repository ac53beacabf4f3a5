/*
 * A factory that builds an IMpCostAtTiles for a unit and TileHelper, so callers choose the cost
 * rules by choosing the factory.
 */
package com.brarorio.pixelsoldiers.logic.path.mpcost

import com.brarorio.pixelsoldiers.tiles.TileHelper
import com.brarorio.pixelsoldiers.unit.Unit

interface MpCostAtTilesGetter {
    fun getMpCostAtTilesObject(unit: Unit, tileHelper: TileHelper): IMpCostAtTiles
}
