/*
 * Weighs moving to a merge position against merging right away, and raises both weights when the
 * army is too weak for nearby enemies. New behaviour instances are made on each call, with the
 * strategy passed to the move behaviour.
 */
package com.brarorio.operational.ai.decisiontree.tree

import com.brarorio.operational.ai.behaviors.ChosenBehaviour
import com.brarorio.operational.ai.behaviors.ChosenBehaviourList
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMerge
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMoveToMergePosition
import com.brarorio.operational.ai.decisiontree.question.QuestionIsTooWeakToFightNearbyEnemies
import com.brarorio.operational.ai.strategy.OpAiStrategy
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class DecisionTreeReorganise(val strategy: OpAiStrategy) : DecisionTree {

    val questionIsTooWeakToFightNearbyEnemies = QuestionIsTooWeakToFightNearbyEnemies()

    override fun decideNextBehaviour(army: OpArmy, world: OpWorld): ChosenBehaviour {
        val chosenBehaviours = ChosenBehaviourList()

        val moveToMerge = AiArmyMoveToMergePosition(strategy)
        val mergeArmies = AiArmyMerge()

        // Applicability is checked here and again inside getHighestWeighted.
        if(moveToMerge.isApplicable(army, world)) {
            chosenBehaviours.add(ChosenBehaviour(moveToMerge, mergeWeight(army, world)))
        }

        if(mergeArmies.isApplicable(army, world)) {
            // The extra 0.01 makes merging outrank moving when both apply, at 0.81 against 0.8 for
            // a weak army and 0.11 against 0.1 otherwise.
            chosenBehaviours.add(ChosenBehaviour(mergeArmies, mergeWeight(army, world) + 0.01f))
        }

        return chosenBehaviours.getHighestWeighted(army, world)
    }

    /**
     * Each call asks the weakness question again, so one decision can evaluate it twice.
     */
    private fun mergeWeight(army: OpArmy, world: OpWorld) : Float {
        if(isArmyWeak(army, world)) {
            return 0.8f
        }

        return 0.1f
    }

    private fun isArmyWeak(army: OpArmy, world: OpWorld) : Boolean {
        return questionIsTooWeakToFightNearbyEnemies.isTrue(army, world)
    }

}
