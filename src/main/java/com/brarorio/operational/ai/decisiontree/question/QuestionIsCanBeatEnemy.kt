/*
 * Decides whether an army should take on the enemy army given to the constructor. The army needs
 * auto-battle firepower of at least 90 percent of the enemy's, and TargetAttackAble must allow the
 * attack, with distance ignored.
 */
package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.mapobject.enemy.TargetAttackAble
import com.brarorio.operational.world.OpWorld

class QuestionIsCanBeatEnemy(val enemyArmy: OpArmy): NodeQuestion {

    private fun isCanAttack(army: OpArmy): Boolean {
        val canAttack = TargetAttackAble(army)
        return canAttack.isCanAttackAssumingCloseEnough(enemyArmy)
    }

    private fun isHasReasonableChanceOfWinning(army: OpArmy): Boolean {
        // Example: enemy firepower 100 gives a bar of 90, so an army with 90 qualifies and one
        // with 89 does not.
        val onParFirePowerMultiplier = 0.9f
        return (army.getFirePowerForAutoBattle() >= enemyArmy.getFirePowerForAutoBattle() * onParFirePowerMultiplier)
    }

    override fun isTrue(army: OpArmy, world: OpWorld): Boolean {
        // Strength is compared first, so TargetAttackAble is only built when the firepower test
        // passes.
        return (isHasReasonableChanceOfWinning(army)
                &&
                isCanAttack(army))
    }
}
