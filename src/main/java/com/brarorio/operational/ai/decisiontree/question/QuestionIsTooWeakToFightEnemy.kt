/*
 * Calls an army too weak to fight the given enemy when QuestionIsNeedingReinforcements says so for
 * it. It is also too weak when its firepower, scaled up by half again, still falls below the
 * enemy's.
 */
package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class QuestionIsTooWeakToFightEnemy (val enemyArmy: OpArmy): NodeQuestion {

    val questionIsTooWeak = QuestionIsNeedingReinforcements()

    private fun isTooWeakToFight(army: OpArmy, enemyArmy: OpArmy): Boolean{
        var fightMultiplier = 1.5f
        // Holds the multiplier at 1 or above, so the test never makes the army look weaker than
        // its raw firepower.
        fightMultiplier = Math.max(1f, fightMultiplier)
        // Example: own 60 times 1.5 is 90, below an enemy's 100, so too weak; own 70 gives 105 and
        // is not.
        return army.getFirePowerForAutoBattle() * fightMultiplier < enemyArmy.getFirePowerForAutoBattle()
    }

    override fun isTrue(army: OpArmy, world: OpWorld): Boolean {
        if(questionIsTooWeak.isTrue(army, world)) return true

        if(isTooWeakToFight(army, enemyArmy)) return true

        return false
    }
}
