/*
 * Runs a country's AI chief at two points in a turn, right after setup and after all armies have
 * moved. Each time, it repeatedly runs the most important applicable behaviour from
 * ChiefBehavioursList and then removes armies left with zero units. Each pass checks applicability
 * again against the current world, so one behaviour's action can change which behaviour runs next.
 */
package com.brarorio.operational.ai.chief

import com.brarorio.operational.ai.behaviors.chief.AiChiefDoNothing
import com.brarorio.operational.ai.behaviors.chief.ChiefBehavioursList
import com.brarorio.operational.ai.behaviors.chief.IAiChiefBehavior
import com.brarorio.operational.ai.strategy.OpAiStrategy
import com.brarorio.operational.ai.update.OpAi
import com.brarorio.operational.world.OpWorld

class Chief(val opAi: OpAi) {

    private val behaviours = ChiefBehavioursList()

    val strategy: OpAiStrategy get() = opAi.opAiStrategy
    fun country() = opAi.country

    fun newTurnJustSetup(world: OpWorld) {
        runApplicableBehaviours(world)
        cleanUpAfterBehaviours(world)
    }

    fun allArmiesHaveMoved(world: OpWorld) {
        runApplicableBehaviours(world)
        cleanUpAfterBehaviours(world)
    }

    private fun cleanUpAfterBehaviours(world: OpWorld) {
        world.armyList.destroyArmiesWithZeroUnits()
    }

    private fun runApplicableBehaviours(world: OpWorld) {

        var i = 0

        // Stops when no behaviour is applicable or after MAX_TIMES_TO_RUN_BEHAVIOUR_ACTIONS
        // passes, so a behaviour that stays applicable cannot loop forever.
        while (behaviours.isAnyBehavioursApplicable(this, world) && i < MAX_TIMES_TO_RUN_BEHAVIOUR_ACTIONS) {

            val applicableBehaviour = getApplicableBehaviour(this, world)

            if (applicableBehaviour.isApplicable(this, world)) {
                applicableBehaviour.doAction(this, world)
            }

            i++
        }

    }

    private fun getApplicableBehaviour(chief: Chief, world: OpWorld): IAiChiefBehavior {
        for (behavior in behaviours.getBehavioursInOrderOfImportance()) {
            if (behavior.isApplicable(chief, world)) {
                return behavior
            }
        }
        // Fallback when no behaviour in the ordered list applies; the caller still checks
        // isApplicable before running it.
        return AiChiefDoNothing()
    }

}
