/*
 * Reduces attacks on every army in both the loser and winner lists, all inside the constructor, so
 * creating an instance is the action.
 */
package com.brarorio.operational.optotactical.afterbattle

import com.brarorio.operational.armies.ArrayListOfArmies
import com.brarorio.operational.world.OpWorld

class BattleAndRetreatJustFinished(
    val loser: ArrayListOfArmies,
    val winner: ArrayListOfArmies,
    val world: OpWorld
) {

    init {
        loser.forEach {
            it.reduceAttacks()
        }
        winner.forEach {
            it.reduceAttacks()
        }
    }
}
