/*
 * Battle variant: the tile is read from the builder on each access, and inspection mode is always
 * off.
 */
package com.brarorio.operational.optotactical.info

import com.brarorio.operational.battle.battlebuilder.BattleBuilder
import com.brarorio.pixelsoldiers.tiles.TileObject

class OpStateToGameStateInfoBattle(override val battleBuilder: BattleBuilder) : OpStateToGameStateInfo {
    override val tileObject: TileObject
        get() = battleBuilder.getTileObject()

    override val isOpTileCheckOutMode: Boolean
        get() = false
}
