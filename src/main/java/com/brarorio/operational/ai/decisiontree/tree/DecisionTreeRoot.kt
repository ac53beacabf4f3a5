/*
 * Picks each turn's behaviour for an army from the role that the shared OpAiStrategy gives it.
 * Every call first lets the strategy update itself. It then sorts the army into one of three
 * cases: reinforcement army, main army, or neither. For the first two cases, it walks a fixed,
 * ordered list of candidate behaviours and returns the first one whose isApplicable accepts the
 * army and world. When no candidate applies, it returns a fixed fallback. Each result is wrapped
 * with a weight of 1f.
 */
package com.brarorio.operational.ai.decisiontree.tree

import com.brarorio.operational.ai.behaviors.ChosenBehaviour
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyAttackAdjacentBeatableEnemy
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyDefendVulnerableCapitalCity
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyDoNothing
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMerge
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMoveToMergePosition
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMoveTowardsEnemyBeatableDistant
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMoveTowardsEnemyBeatableWithinAttackRange
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMoveTowardsFriendlyCity
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMoveTowardsFriendlyCityInRange
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMoveTowardsFriendlyMainArmy
import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior
import com.brarorio.operational.ai.decisiontree.question.QuestionIsAnyEnemyArmies
import com.brarorio.operational.ai.decisiontree.question.QuestionIsAtCity
import com.brarorio.operational.ai.decisiontree.question.QuestionIsBeatableEnemyWithinAttackRange
import com.brarorio.operational.ai.decisiontree.question.QuestionIsCanAndShouldPurchaseUnitHere
import com.brarorio.operational.ai.decisiontree.question.QuestionIsCanAndShouldSplit
import com.brarorio.operational.ai.decisiontree.question.QuestionIsCanReachFriendlyCity
import com.brarorio.operational.ai.decisiontree.question.QuestionIsCityInDanger
import com.brarorio.operational.ai.decisiontree.question.QuestionIsShouldMerge
import com.brarorio.operational.ai.decisiontree.question.QuestionIsTooWeakToFightNearbyEnemies
import com.brarorio.operational.ai.decisiontree.question.QuestionShouldMoveTowardEnemyCity
import com.brarorio.operational.ai.strategy.OpAiStrategy
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

/**
 * The strategy passed in here is the one object shared by the role checks, the reinforcement
 * behaviours and the question fields that take it.
 */
class DecisionTreeRoot(
        val strategy: OpAiStrategy
) : DecisionTree {

    private val questionIsAtCity = QuestionIsAtCity()
    private val questionIsCanReachFriendlyCity = QuestionIsCanReachFriendlyCity()

    private val decisionTreeMoveToAiPoint = DecisionTreeMoveToAiPoint()

    private val questionIsCityInDanger = QuestionIsCityInDanger()
    private val questionIsAnyEnemyArmies = QuestionIsAnyEnemyArmies()
    private val questionIsBeatableEnemyWithinAttackRange = QuestionIsBeatableEnemyWithinAttackRange()

    private val questionShouldMoveTowardEnemyCity = QuestionShouldMoveTowardEnemyCity(strategy)

    private val questionIsCanAndShouldPurchaseUnitHere = QuestionIsCanAndShouldPurchaseUnitHere()
    private val questionIsCanAndShouldSplit = QuestionIsCanAndShouldSplit()
    private val questionIsTooWeakToFightNearbyEnemies = QuestionIsTooWeakToFightNearbyEnemies()
    private val questionIsShouldMerge = QuestionIsShouldMerge(strategy)

    override fun decideNextBehaviour(army: OpArmy, world: OpWorld): ChosenBehaviour {

        // Runs on every decision, before the role checks below query this same strategy.
        strategy.setStrategyIfNotSetThisTurn(world)

        // The reinforcement check comes first, so an army the strategy reports as both
        // reinforcement and main army gets reinforcement behaviour.
        if (strategy.isReinforcementArmy(army)) {
            val ai = getBehaviorForReinforcementArmy(army, world, strategy)
            return ChosenBehaviour(ai, 1f)
        } else if (strategy.isMainArmy(army)) {
            val ai = getBehaviourForMainArmy(army, world)
            return ChosenBehaviour(ai, 1f)
        }

        else {
            // Armies that are neither reinforcement nor main army never move.
            return ChosenBehaviour(AiArmyDoNothing(), 1f)
        }
    }

    /**
     * The strategy parameter shadows the property of the same name; the only caller passes the
     * property itself.
     */
    private fun getBehaviorForReinforcementArmy(army: OpArmy, world: OpWorld, strategy: OpAiStrategy): IAiArmyBehavior {

        // order here is important, AiArmyMoveTowardsFriendlyMainArmy is the fallback
        val list: MutableList<IAiArmyBehavior> = ArrayList()

        // Merge
        list.add(AiArmyMerge())
        // Merging is tried before moving to a merge position, so an army that can already merge
        // never spends its turn repositioning.
        list.add(AiArmyMoveToMergePosition(strategy))

        // Returning from inside this inline forEach lambda leaves getBehaviorForReinforcementArmy
        // itself, so later entries are not tested once one applies.
        list.forEach {
            if (it.isApplicable(army, world)) {
                return it
            }
        }

        // The fallback is returned without an isApplicable check, so a reinforcement army always
        // gets a movement behaviour.
        return AiArmyMoveTowardsFriendlyMainArmy(strategy)
    }

    /**
     * Fresh behaviour instances are built on every call, so candidates keep no state from earlier
     * decisions.
     */
    private fun getBehaviourForMainArmy(army: OpArmy, world: OpWorld): IAiArmyBehavior {

        // order here is important, AiArmyMoveTowardsFriendlyCity should be last
        var list: MutableList<IAiArmyBehavior> = ArrayList()

        // Defend City
        list.add(AiArmyDefendVulnerableCapitalCity())

        // Attack
        list.add(AiArmyAttackAdjacentBeatableEnemy())
        // Take an army with no vulnerable capital but with a beatable enemy next to it. It gets
        // AiArmyAttackAdjacentBeatableEnemy, and this entry and the ones after it are never
        // tested.
        list.add(AiArmyMoveTowardsEnemyBeatableWithinAttackRange())
        list.add(AiArmyMoveTowardsEnemyBeatableDistant())

        // Move to city
        list.add(AiArmyMoveTowardsFriendlyCityInRange())
        // This entry is the last real candidate because it is the broadest one and would hide
        // anything placed after it.
        list.add(AiArmyMoveTowardsFriendlyCity())

        list.forEach {
            if (it.isApplicable(army, world)) {
                return it
            }
        }

        // Returned only when every candidate above rejects the army.
        return AiArmyDoNothing()
    }
}
