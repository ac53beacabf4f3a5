/*
 * A factory for rail battle movement that returns a new MpCostAtTilesRail on each call, so a
 * blocker set on one result does not affect another.
 */
package com.brarorio.pixelsoldiers.logic.path.mpcost

import com.brarorio.pixelsoldiers.tiles.TileHelper
import com.brarorio.pixelsoldiers.unit.Unit

class MpCostAtTilesGetterRailBattle: MpCostAtTilesGetter {
    override fun getMpCostAtTilesObject(unit: Unit, tileHelper: TileHelper): IMpCostAtTiles {
        return MpCostAtTilesRail(unit, tileHelper)
    }
}
