/*
 * Directs an army toward the AI point that the world's point list returns from get0, or does
 * nothing when that returns null.
 */
package com.brarorio.operational.ai.decisiontree.tree

import com.brarorio.operational.ai.behaviors.ChosenBehaviour
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyDoNothing
import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyMoveTowardsFriendlyAiPoint
import com.brarorio.operational.ai.point.AiOpPoint
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class DecisionTreeMoveToAiPoint : DecisionTree {

    override fun decideNextBehaviour(army: OpArmy, world: OpWorld): ChosenBehaviour {
        // A null here is the only case that leads to the do-nothing branch.
        val aiPoint : AiOpPoint? = world.aiPointList.get0()
        if (aiPoint != null) {
            val aiArmyMoveTowardsFriendlyAiPoint = AiArmyMoveTowardsFriendlyAiPoint()
            aiArmyMoveTowardsFriendlyAiPoint.setAiPoint(aiPoint)
            // This branch passes 0f as the second argument, while the do-nothing branch leaves
            // that argument to ChosenBehaviour's default.
            return ChosenBehaviour(aiArmyMoveTowardsFriendlyAiPoint, 0f)
        } else {
            return ChosenBehaviour(AiArmyDoNothing())
        }
    }
}
