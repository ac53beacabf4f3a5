/*
 * Adds the defender's former tile as a victory-advance tile for the winning armies after a battle.
 */
package com.brarorio.operational.optotactical.afterbattle.retreat

import com.brarorio.operational.armies.ArrayListOfArmies
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class AllowWinnerToAdvanceToPositionHeldByDefender(val world: OpWorld, val winnerArmyList: ArrayListOfArmies, private val tileHeldByDefender:  TileObject) {

    fun commence(){
        // An advance tile is added only if the world's army list reports the tile empty.
        if(world.armyList.isTileEmpty(tileHeldByDefender)){
            winnerArmyList.addVictoryAdvanceTile(tileHeldByDefender)
        }
    }

}
