/*
 * Runs the AI's turn one army action at a time. Each nextBit asks OpAiTurnArmiesToDo for the next
 * army and stores it in the SelectedArmyAi shared with OpAi. It then decides and performs that
 * army's behaviour and records the spent action. When no army comes back, the turn is handed to
 * FinishAiTurn. newTurnSetup must run at the start of each turn to reset the to-do list and tell
 * the chief.
 */
package com.brarorio.operational.ai.update

import com.brarorio.operational.ai.behaviors.army.DecideBehaviorForArmy
import com.brarorio.operational.ai.startAndEnd.FinishAiTurn
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class AiTurnBit internal constructor(val opAi: OpAi, private val selectedArmyAi: SelectedArmyAi) {
    private val decideBehavior = DecideBehaviorForArmy()
    internal val opAiTurnArmiesToDo: OpAiTurnArmiesToDo

    init {
        this.opAiTurnArmiesToDo = OpAiTurnArmiesToDo(opAi.country)
    }

    fun nextBit(world: OpWorld) {
        doTurnForNextArmy(world)
    }

    private fun doTurnForNextArmy(world: OpWorld) {
        selectedArmyAi.aiSelectedArmy = opAiTurnArmiesToDo.getNextArmyToMove(world)

        if (selectedArmyAi.isArmySelected()) {
            // The !! holds because isArmySelected has just checked that the field is non-null.
            doTurnForArmy(selectedArmyAi.aiSelectedArmy!!, world)
        } else {
            FinishAiTurn().allArmiesHaveMoved(opAi.chief, world)
        }
    }


    private fun doTurnForArmy(armyDoingTurn: OpArmy, world: OpWorld) {
        decideBehaviorForArmy(armyDoingTurn, world)

        armyDoingTurn.decideBehaviorAndDoBehaviorAiAction(world, opAi.opAiStrategy)

        opAiTurnArmiesToDo.armyJustCompletedAction(armyDoingTurn)
    }

    private fun decideBehaviorForArmy(armyAi: OpArmy, world: OpWorld) {
        decideBehavior.decideBehaviorForArmy(armyAi, world, opAi.opAiStrategy)
    }

    fun newTurnSetup(world: OpWorld) {
        opAiTurnArmiesToDo.newTurnSetup(world)
        opAi.chief.newTurnJustSetup(world)
    }
}
