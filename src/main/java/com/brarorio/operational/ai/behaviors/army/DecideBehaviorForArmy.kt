/*
 * Picks and assigns a behaviour for one AI-controlled army each time it is asked. The strategy is
 * first brought up to date for the current turn. A fresh decision tree is then built from that
 * strategy and asked for the next behaviour. The chosen behaviour is stored on the army, logged
 * and returned, so callers and the army hold the same instance.
 */
package com.brarorio.operational.ai.behaviors.army

import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior
import com.brarorio.operational.ai.decisiontree.tree.DecisionTree
import com.brarorio.operational.ai.decisiontree.tree.DecisionTreeRoot
import com.brarorio.operational.ai.strategy.OpAiStrategy
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.Loggy

class DecideBehaviorForArmy {

    fun decideBehaviorForArmy(armyAi: OpArmy, world: OpWorld, strategy: OpAiStrategy): IAiArmyBehavior {
        // The strategy must be current before the tree is built, since the tree reads it.
        strategy.setStrategyIfNotSetThisTurn(world)
        val behaviour: IAiArmyBehavior = getApplicableBehaviour(armyAi, world, strategy)
        // The behaviour is stored on the army before returning, so the army keeps it even if the
        // caller ignores the return value.
        armyAi.setBehavior(behaviour)
        return behaviour
    }

    private fun getApplicableBehaviour(army: OpArmy, world: OpWorld,
                                       strategy: OpAiStrategy
    ): IAiArmyBehavior {
        // A new tree is built on every call, so no tree state is kept between armies or turns.
        val decisionTree = DecisionTreeRoot(strategy)
        setStanceForArmyIfNotYetAssignedThisTurn(army, world, strategy, decisionTree)
        val behaviour: IAiArmyBehavior = decisionTree.decideNextBehaviour(army, world).behaviour
        Loggy.Log(16, "AI army @" + army.getTileObject() + " chosen Behaviour: " + behaviour)
        return behaviour
    }

    private fun setStanceForArmyIfNotYetAssignedThisTurn(army: OpArmy, world: OpWorld,
                                                         strategy: OpAiStrategy, decisionTree: DecisionTree
    ) {
    }

}
