/*
 * Hands an operational army to the level so its leaders are added to the battle.
 */
package com.brarorio.operational.optotactical

import com.brarorio.operational.armies.OpArmy
import com.brarorio.pixelsoldiers.level.Level

class OpLeadersToGameState {

    fun addLeaderToGameState(army : OpArmy,
                             level: Level
    ){
        level.addLeadersToBattleFromOpArmy(army)
    }

}
