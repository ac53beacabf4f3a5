/*
 * Builds a new list of army behaviour instances in a fixed order of importance, with the AI
 * strategy passed only to the move-to-merge behaviour. Each call creates new behaviour objects, so
 * separate callers never receive the same instances.
 */
package com.brarorio.operational.ai.behaviors.army

import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyAddUnitToArmy
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyAttackAdjacentEnemy
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMerge
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMoveToMergePosition
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMoveTowardsEnemyArmy
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMoveTowardsEnemyCity
import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior
import com.brarorio.operational.ai.strategy.OpAiStrategy

class ArmyBehavioursList(val strategy: OpAiStrategy) {

    /**
     * The list keeps the order of the add calls below. Merge positioning and merging come first,
     * then advancing on an enemy city, adding a unit, attacking an adjacent enemy, and finally
     * moving towards an enemy army.
     */
    fun getBehavioursInOrderOfImportance(): ArrayList<IAiArmyBehavior> {
        val list: ArrayList<IAiArmyBehavior> = arrayListOf()

        list.add(AiArmyMoveToMergePosition(strategy))
        list.add(AiArmyMerge())
        list.add(AiArmyMoveTowardsEnemyCity())
        list.add(AiArmyAddUnitToArmy())
        list.add(AiArmyAttackAdjacentEnemy())
        list.add(AiArmyMoveTowardsEnemyArmy())

        return list
    }

}
