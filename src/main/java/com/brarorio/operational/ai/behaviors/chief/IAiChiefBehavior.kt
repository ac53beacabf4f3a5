package com.brarorio.operational.ai.behaviors.chief

import com.brarorio.operational.ai.chief.Chief
import com.brarorio.operational.world.OpWorld

/**
 * Contract for a chief AI behaviour: isApplicable tests whether it fits, and doAction carries it
 * out.
 */
interface IAiChiefBehavior {
    fun doAction(chief: Chief, world: OpWorld)
    fun isApplicable(chief: Chief, world: OpWorld): Boolean
}
