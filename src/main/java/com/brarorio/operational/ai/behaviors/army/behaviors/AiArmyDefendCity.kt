/*
 * Defines a behaviour that applies while the army is at a city.
 */
package com.brarorio.operational.ai.behaviors.army.behaviors

import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior
import com.brarorio.operational.ai.decisiontree.question.QuestionIsAtCity
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class AiArmyDefendCity : IAiArmyBehavior {
    /**
     * The applicability test is delegated wholly to this question, so this behaviour applies
     * exactly when the question is true.
     */
    private val questionIsAtCity = QuestionIsAtCity()

    override fun isApplicable(army: OpArmy, world: OpWorld): Boolean {
        return questionIsAtCity.isTrue(army, world)
    }

    override fun doAction(army: OpArmy, world: OpWorld) {

    }

}
