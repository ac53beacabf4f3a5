/*
 * A factory for ordinary battle movement that returns a new MpCostAtTilesBattles on each call,
 * starting with the non-blocking checker.
 */
package com.brarorio.pixelsoldiers.logic.path.mpcost

import com.brarorio.pixelsoldiers.tiles.TileHelper
import com.brarorio.pixelsoldiers.unit.Unit

class MpCostAtTilesGetterNormalBattle : MpCostAtTilesGetter {
    override fun getMpCostAtTilesObject(unit: Unit, tileHelper: TileHelper): IMpCostAtTiles {
        return MpCostAtTilesBattles(unit, tileHelper)
    }
}
