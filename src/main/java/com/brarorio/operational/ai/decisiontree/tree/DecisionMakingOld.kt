/*
 * Always answers with a new AiArmyDoNothing, whatever army and world it is given.
 */
package com.brarorio.operational.ai.decisiontree.tree

import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyDoNothing
import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class DecisionMakingOld {

    fun legacyDecision(army: OpArmy, world: OpWorld): IAiArmyBehavior {
        return AiArmyDoNothing()
    }
}
