package com.brarorio.operational.ai.behaviors.chief

import com.brarorio.operational.ai.chief.Chief
import com.brarorio.operational.world.OpWorld

/**
 * A chief behaviour that isApplicable always reports as inapplicable, and whose doAction does
 * nothing.
 */
class AiChiefDoNothing : IAiChiefBehavior {

    override fun doAction(chief: Chief, world: OpWorld) {
    }

    override fun isApplicable(chief: Chief, world: OpWorld): Boolean {
        return false
    }

}
