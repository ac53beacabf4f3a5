/*
 * Per-army AI action contract, with a Boolean decide step and an apply step.
 */
package com.brarorio.operational.ai.decidemove

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

interface IAiAction {
    fun decide(armyAi: OpArmy, world: OpWorld): Boolean
    fun apply(armyAi: OpArmy, world: OpWorld)
}
