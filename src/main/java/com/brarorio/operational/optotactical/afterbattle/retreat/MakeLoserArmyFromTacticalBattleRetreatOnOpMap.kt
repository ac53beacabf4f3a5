/*
 * Pushes each losing army away from the winner's main army. For each loser it tries the longest
 * retreat first and takes the first distance whose target tile the army can legally move to.
 * RetreatShift supplies the offset, and RetreatToTilePossible checks the target tile.
 */
package com.brarorio.operational.optotactical.afterbattle.retreat

import com.brarorio.operational.armies.ArrayListOfArmies
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.tiles.TileObject

class MakeLoserArmyFromTacticalBattleRetreatOnOpMap(val opWorld: OpWorld, val loserArmies: ArrayListOfArmies, val winnerArmy: ArrayListOfArmies) {

    val retreatToTilePossible = RetreatToTilePossible(opWorld)

    fun commence(){
        loserArmies.forEach { loserArmy -> retreatArmy(loserArmy) }
    }

    private fun retreatArmy(loserArmy: OpArmy) {

        // Distances run from ten tiles down to one. If none of them works, the army does not move.
        for(retreatAmount in 10 downTo 1){
            if(attemptToRetreatLoserNumTiles(retreatAmount, loserArmy)){
                break
            }
        }
    }

    private fun attemptToRetreatLoserNumTiles(numTiles: Int, loserArmy: OpArmy): Boolean{
        // The shift is the loser-minus-winner offset scaled by numTiles; for example, an offset of
        // (1,0) with numTiles 3 gives (3,0).
        val shift: PointJP = RetreatShift(loserArmy, winnerArmy.mainArmy).getShift(numTiles)

        val tileObject: TileObject = getTileObjectOrientatedToLoserArmy(shift, loserArmy)

        if(retreatToTilePossible.isCanMoveToRequestedTile(loserArmy, tileObject)){
            loserArmy.gameMoveShift(shift, opWorld.tileGrid, opWorld.armyList, opWorld)
            return true
        }
        return false
    }

    private fun getTileObjectOrientatedToLoserArmy(shift: PointJP, loserArmy: OpArmy): TileObject{
        return opWorld.tileGrid.getTileObject(loserArmy.x + shift.x, loserArmy.y + shift.y)
    }


}
