/*
 * After a battle, moves the winning army onto the tile the defender held, using the world's tile
 * grid and army list. The move only happens when no army occupies that tile.
 */
package com.brarorio.operational.optotactical.afterbattle.retreat

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.datatypes.point.PointJP

class MakeWinnerAdvanceToPositionHeldByDefender(val world: OpWorld,
                                                val loserArmy : OpArmy,
                                                val winnerArmy: OpArmy,
                                                private val positionHeldByDefender: PointJP
) {

    fun commence(){
        val positionTileObject = world.getTileObject(positionHeldByDefender.x,positionHeldByDefender.y)
        // If the tile is still occupied, commence does nothing and the winner stays put.
        if (world.armyList.isTileEmpty(positionTileObject)){
            winnerArmy.gameMove(
                positionTileObject,
                world.tileGrid,
                world.armyList,
                world
            )
        }
    }
}
