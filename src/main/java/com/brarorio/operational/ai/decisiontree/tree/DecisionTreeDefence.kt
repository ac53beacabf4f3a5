/*
 * Picks a defensive behaviour by delegating to two subtrees: defending at a city when the army is
 * at one, and moving to defend a friendly city when one is reachable. Their results compete on
 * weight, and do-nothing is returned when neither question holds.
 */
package com.brarorio.operational.ai.decisiontree.tree

import com.brarorio.operational.ai.behaviors.ChosenBehaviour
import com.brarorio.operational.ai.behaviors.ChosenBehaviourList
import com.brarorio.operational.ai.decisiontree.question.QuestionIsAtCity
import com.brarorio.operational.ai.decisiontree.question.QuestionIsCanReachFriendlyCity
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class DecisionTreeDefence : DecisionTree {

    private val questionIsAtCity = QuestionIsAtCity()
    private val decisionCityDefence = DecisionCityDefence()
    private val questionIsCanReachFriendlyCity = QuestionIsCanReachFriendlyCity()
    private val decisionTreeMoveToCityDefence = DecisionTreeMoveToCityDefence()

    override fun decideNextBehaviour(army: OpArmy, world: OpWorld): ChosenBehaviour {
        val chosenBehaviours = ChosenBehaviourList()

        if(questionIsAtCity.isTrue(army, world)) {
            // The city subtree always returns an entry, at 0.05 at least when it falls through to
            // its baseline.
            chosenBehaviours.add(decisionCityDefence.decideNextBehaviour(army, world))
        }

        if(questionIsCanReachFriendlyCity.isTrue(army, world)) {
            // The city entry is added first, so the move result wins only if its weight is
            // strictly greater.
            chosenBehaviours.add(decisionTreeMoveToCityDefence.decideNextBehaviour(army, world))
        }

        return chosenBehaviours.getHighestWeighted(army, world)
    }

}
