/*
 * Data handed from the operational map to the battle view: a builder, a tile and a
 * terrain-inspection flag.
 */
package com.brarorio.operational.optotactical.info

import com.brarorio.operational.battle.battlebuilder.BattleBuilderI
import com.brarorio.pixelsoldiers.tiles.TileObject

interface OpStateToGameStateInfo {
    val battleBuilder: BattleBuilderI
    val tileObject: TileObject
    val isOpTileCheckOutMode: Boolean
}
