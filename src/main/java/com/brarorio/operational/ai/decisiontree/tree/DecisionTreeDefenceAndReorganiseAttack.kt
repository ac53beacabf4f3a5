/*
 * Chooses an army's next behaviour and its weight by asking a fixed sequence of questions that
 * depends on its posture. An attacking army tries, in order, to strike an adjacent beatable enemy,
 * close on one within attack range, head for an enemy city, or chase any enemy army. Any other
 * posture tries to merge, to guard the city it stands in, or to reach a friendly city through
 * DecisionTreeMoveToCityDefence. When no branch returns, both postures fall back to
 * DecisionTreeMoveToAiPoint. The question and subtree objects are built once per tree and reused
 * on every call.
 */
package com.brarorio.operational.ai.decisiontree.tree

import com.brarorio.operational.ai.behaviors.ChosenBehaviour
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyAttackAdjacentEnemy
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyDefendCity
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMerge
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMoveToMergePosition
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMoveTowardsEnemyArmy
import com.brarorio.operational.ai.decisiontree.question.QuestionIsAnyEnemyArmies
import com.brarorio.operational.ai.decisiontree.question.QuestionIsAtCity
import com.brarorio.operational.ai.decisiontree.question.QuestionIsBeatableEnemyAdjacentToArmy
import com.brarorio.operational.ai.decisiontree.question.QuestionIsBeatableEnemyWithinAttackRange
import com.brarorio.operational.ai.decisiontree.question.QuestionIsCanAndShouldPurchaseUnitHere
import com.brarorio.operational.ai.decisiontree.question.QuestionIsCanAndShouldSplit
import com.brarorio.operational.ai.decisiontree.question.QuestionIsCanReachFriendlyCity
import com.brarorio.operational.ai.decisiontree.question.QuestionIsCityInDanger
import com.brarorio.operational.ai.decisiontree.question.QuestionIsShouldMerge
import com.brarorio.operational.ai.decisiontree.question.QuestionIsTooWeakToFightNearbyEnemies
import com.brarorio.operational.ai.decisiontree.question.QuestionShouldMoveTowardEnemyCity
import com.brarorio.operational.ai.strategy.OpAiStrategy
import com.brarorio.operational.ai.strategy.posture.PostureAttack
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class DecisionTreeDefenceAndReorganiseAttack(val strategy: OpAiStrategy) : DecisionTree {
    private val questionIsAtCity = QuestionIsAtCity()
    private val questionIsCanReachFriendlyCity = QuestionIsCanReachFriendlyCity()
    private val decisionTreeMoveToCityDefence = DecisionTreeMoveToCityDefence()
    private val decisionTreeMoveToAiPoint = DecisionTreeMoveToAiPoint()


    private val questionIsCityInDanger = QuestionIsCityInDanger()
    private val questionIsAnyEnemyArmies = QuestionIsAnyEnemyArmies()
    private val questionIsBeatableEnemyWithinAttackRange = QuestionIsBeatableEnemyWithinAttackRange()
    private val questionIsAdjacentToBeatableEnemy = QuestionIsBeatableEnemyAdjacentToArmy()
    private val questionShouldMoveTowardEnemyCity = QuestionShouldMoveTowardEnemyCity(strategy)
    private val questionIsCanAndShouldPurchaseUnitHere = QuestionIsCanAndShouldPurchaseUnitHere()

    private val questionIsCanAndShouldSplit = QuestionIsCanAndShouldSplit()

    private val questionIsTooWeakToFightNearbyEnemies = QuestionIsTooWeakToFightNearbyEnemies()

    private val questionIsShouldMerge = QuestionIsShouldMerge(strategy)

    /**
     * Compares the army's tile with the capital of its country; when there is no capital, null is
     * passed on to isSamePosition.
     */
    private fun isAtCapital(army: OpArmy, world: OpWorld): Boolean {
        val firstTile = army.getTileObject()
        val capitalCity = world.cityList.getCapitalCity(army.country)
        return (firstTile.isSamePosition(capitalCity?.tileObject))
    }

    override fun decideNextBehaviour(army: OpArmy, world: OpWorld): ChosenBehaviour {
        // Only PostureAttack takes the offensive branch; every other posture gets the merge and
        // defence branch.
        if (army.posture is PostureAttack) {

            // Weights fall as the target grows less certain: 1 for an adjacent beatable enemy, 0.9
            // for one within attack range, 0.2 for merely any enemy army. The enemy-city weight
            // comes from that question.
            if (questionIsAdjacentToBeatableEnemy.isTrue(army, world)) {
                return ChosenBehaviour(AiArmyAttackAdjacentEnemy(), 1f)
            }

            if (questionIsBeatableEnemyWithinAttackRange.isTrue(army, world)) {
                return ChosenBehaviour(AiArmyMoveTowardsEnemyArmy(), 0.9f)
            }

            if (questionShouldMoveTowardEnemyCity.isTrue(army, world)) {
                return ChosenBehaviour(questionShouldMoveTowardEnemyCity.behavior,
                        questionShouldMoveTowardEnemyCity.getWeight(army, world))
            }

            // An attacking army that finds none of these targets skips the else branch and goes to
            // the AI-point tree.
            if (questionIsAnyEnemyArmies.isTrue(army, world)) {
                return ChosenBehaviour(AiArmyMoveTowardsEnemyArmy(), 0.2f)
            }

        } else {
            // Combine
            val aiArmyMoveToMergePosition = AiArmyMoveToMergePosition(strategy)
            val aiArmyMerge = AiArmyMerge()

            // Merging is checked before city defence, so an army that should merge moves off even
            // from a city in danger.
            if (questionIsShouldMerge.isTrue(army, world)) {
                return ChosenBehaviour(aiArmyMoveToMergePosition, questionIsShouldMerge.mergeWeight(army, world))
            }

            if (aiArmyMerge.isApplicable(army, world)) {
                // Reached only when questionIsShouldMerge said no; the merge is then weighted 0.01
                // above that question's merge weight.
                return ChosenBehaviour(aiArmyMerge, questionIsShouldMerge.mergeWeight(army, world) + 0.01f)
            }

            if (questionIsAtCity.isTrue(army, world)) {
                // An army already in a city always stays to defend it, with weight 1 when the city
                // is in danger and 0.05 otherwise. So the reachable-city branch below only runs
                // for armies outside a city.
                if (questionIsCityInDanger.isCityHereInDanger(army, world)) {
                    return ChosenBehaviour(AiArmyDefendCity(), 1f)
                }
                return ChosenBehaviour(AiArmyDefendCity(), 0.05f)
            }


            // The whole choice, weight included, is handed to the city-defence subtree.
            if (questionIsCanReachFriendlyCity.isTrue(army, world)) {
                return decisionTreeMoveToCityDefence.decideNextBehaviour(army, world)
            }
        }

        // Reached by an attacking army with no target, and by any other army that is not in a city
        // and cannot reach a friendly one.
        return decisionTreeMoveToAiPoint.decideNextBehaviour(army, world)
    }
}
