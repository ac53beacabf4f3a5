/*
 * Decides whether an army should merge, and how strongly. isTrue depends only on whether the
 * move-to-merge behavior, built with the stored strategy, applies. mergeWeight uses the
 * too-weak-to-fight question to pick a high or a low weight.
 */
package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMerge
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMoveToMergePosition
import com.brarorio.operational.ai.strategy.OpAiStrategy
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class QuestionIsShouldMerge(val strategy: OpAiStrategy) : NodeQuestion {
    private val questionIsTooWeakToFightNearbyEnemies = QuestionIsTooWeakToFightNearbyEnemies()

    override fun isTrue(army: OpArmy, world: OpWorld): Boolean {
        val moveToMerge = AiArmyMoveToMergePosition(strategy)
        AiArmyMerge()
        val isApplicable = moveToMerge.isApplicable(army, world)
        return isApplicable
    }

    fun mergeWeight(army: OpArmy, world: OpWorld): Float {

        // Weak means needing reinforcements or having reachable enemies none of which it can beat;
        // weak armies get 0.99 and all others 0.1.
        if (isArmyWeak(army, world)) {
            return 0.99f
        }
        return 0.1f
    }

    private fun isArmyWeak(army: OpArmy, world: OpWorld): Boolean {
        return questionIsTooWeakToFightNearbyEnemies.isTrue(army, world)
    }
}
