/*
 * Runs an automated battle between two forces prepared by a BattleBuilder and packs the outcome
 * into an AutoBattleResult. Only when the builder reports that a battle can happen are casualties
 * resolved, the winner and losses copied into the result, and an AutomatedBattleJustFinished post
 * sent through the SortingOffice singleton.
 */
package com.brarorio.operational.battle

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.battle.battlebuilder.BattleBuilder
import com.brarorio.operational.battle.battlebuilder.BattleForceI
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice
import com.brarorio.operational.world.OpWorld

class AutoBattle(private val battleBuilder: BattleBuilder) {
    /**
     * Builds the BattleBuilder with the defender's tile as the battle location.
     */
    constructor(attackerArmy: OpArmy, defenderArmy: OpArmy, world: OpWorld) : this(BattleBuilder(attackerArmy, defenderArmy, world, defenderArmy.tileObject))

    /**
     * Goes to the builder on every read, so the unit counts below also come from the builder's
     * forces at that moment.
     */
    val attackerForce: BattleForceI
        get() = battleBuilder.attackerForce

    val defenderForce: BattleForceI
        get() = battleBuilder.defenderForce

    val attackerNumUnits: Int
        get() = attackerForce.numUnits()

    val defenderNumUnits: Int
        get() = defenderForce.numUnits()

    fun resolveAndGetResult(): AutoBattleResult {
        // Built before resolving, so when isCanBattle is false the result comes back with
        // completed unset and no post is sent.
        val result = AutoBattleResult(attackerForce, defenderForce)

        if (battleBuilder.isCanBattle) {
            val casualties = AutoBattleCasualtiesNew(attackerForce, defenderForce)
            casualties.resolve()

            result.setWinnerArmyFromCasualties(casualties.winnerForce)
            result.loserLosses = casualties.loserLosses
            result.winnerLosses = casualties.winnerLosses

            result.completed = true

            SortingOffice.getInstance().sendPost(Posts.AutomatedBattleJustFinished(result))
        }

        return result
    }
}
