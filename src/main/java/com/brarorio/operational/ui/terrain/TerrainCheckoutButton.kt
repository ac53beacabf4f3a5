/*
 * A "See terrain" button: each click makes a new OpBattleInitiator and only hands the tile to its
 * terrain-view call when the initiator says this world's tile allows that game state.
 */
package com.brarorio.operational.ui.terrain

import com.brarorio.operational.optotactical.initiate.OpBattleInitiator
import com.brarorio.operational.ui.buttons.OpButton
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class TerrainCheckoutButton(val world: OpWorld, val tileObject: TileObject)
    : OpButton("See terrain") {
    init {
        setClickedEvent {
            val initiator = OpBattleInitiator()
            if(initiator.isCanGotoGameStateAtThisTile(tileObject, world)) {
                initiator.playerChoseToGoToCheckTheTiledTerrainHereInBattleView(tileObject)
            }
        }
    }
}
