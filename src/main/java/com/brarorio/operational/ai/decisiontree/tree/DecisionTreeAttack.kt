/*
 * Collects offensive options for an army and adds each one only when its question holds, then
 * returns the heaviest applicable one. Attacking an adjacent enemy and moving towards a beatable
 * enemy within range both weigh 1. The enemy-city move uses the question's own behaviour and
 * weight, and moving towards any enemy army weighs 0.2. If nothing qualifies, the seeded
 * do-nothing entry is returned.
 */
package com.brarorio.operational.ai.decisiontree.tree

import com.brarorio.operational.ai.behaviors.ChosenBehaviour
import com.brarorio.operational.ai.behaviors.ChosenBehaviourList
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyAttackAdjacentEnemy
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMoveTowardsEnemyArmy
import com.brarorio.operational.ai.decisiontree.question.QuestionIsAnyEnemyArmies
import com.brarorio.operational.ai.decisiontree.question.QuestionIsBeatableEnemyAdjacentToArmy
import com.brarorio.operational.ai.decisiontree.question.QuestionIsBeatableEnemyWithinAttackRange
import com.brarorio.operational.ai.decisiontree.question.QuestionShouldMoveTowardEnemyCity
import com.brarorio.operational.ai.strategy.OpAiStrategy
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class DecisionTreeAttack(val strategy: OpAiStrategy) : DecisionTree  {

    private val questionIsAnyEnemyArmies = QuestionIsAnyEnemyArmies()
    private val questionIsBeatableEnemyWithinAttackRange = QuestionIsBeatableEnemyWithinAttackRange()
    private val questionIsAdjacentToBeatableEnemy = QuestionIsBeatableEnemyAdjacentToArmy()
    private val questionShouldMoveTowardEnemyCity = QuestionShouldMoveTowardEnemyCity(strategy)

    override fun decideNextBehaviour(army: OpArmy, world: OpWorld): ChosenBehaviour {
        val chosenBehaviours = ChosenBehaviourList()

        if(questionIsAdjacentToBeatableEnemy.isTrue(army, world)) {
            // This is added before the in-range move at the same weight, so the strict comparison
            // makes attacking win when both apply.
            chosenBehaviours.add(ChosenBehaviour(AiArmyAttackAdjacentEnemy(), 1f))
        }

        if(questionIsBeatableEnemyWithinAttackRange.isTrue(army, world)) {
            chosenBehaviours.add(ChosenBehaviour(AiArmyMoveTowardsEnemyArmy(), 1f))
        }

        if(questionShouldMoveTowardEnemyCity.isTrue(army, world)) {
            // Both the behaviour and the weight come from the question. A weight above 1 beats the
            // attack options, and a weight at or below 0.2 loses to the general chase when that
            // entry is also present.
            chosenBehaviours.add(ChosenBehaviour(questionShouldMoveTowardEnemyCity.behavior, questionShouldMoveTowardEnemyCity.getWeight(army, world)))
        }

        if(questionIsAnyEnemyArmies.isTrue(army, world)) {
            // This uses the same behaviour class as the in-range move but at a lower weight, so it
            // only wins when no heavier applicable entry exists.
            chosenBehaviours.add(ChosenBehaviour(AiArmyMoveTowardsEnemyArmy(), 0.2f))
        }

        return chosenBehaviours.getHighestWeighted(army, world)
    }

}
