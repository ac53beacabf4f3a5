/*
 * Prepares the AI for a turn part by recording the world's current turn and turn part, setting the
 * strategy unless it was already set this turn, and running the turn-bit setup; isTurnPrepared
 * compares the recorded pair with the world's, so a caller can tell whether preparation already
 * ran for the current turn part.
 */
package com.brarorio.operational.ai.startAndEnd

import com.brarorio.operational.ai.update.OpAi
import com.brarorio.operational.economy.EconomyOutput
import com.brarorio.operational.turn.OpTurn
import com.brarorio.operational.world.OpWorld

class StartAiTurn (val opAi: OpAi) {
    var curTurn = 0
    var curTurnPart = 0
    val economyOutput = EconomyOutput()

    fun prepareForNewTurn(opTurn: OpTurn, world: OpWorld) {
        curTurn = world.opTurn.turn
        curTurnPart = world.opTurn.turnPart
        opAi.opAiStrategy.setStrategyIfNotSetThisTurn(world)
        opAi.aiTurnBit.newTurnSetup(world)
    }

    fun isTurnPrepared(world: OpWorld): Boolean {
        return curTurn == world.opTurn.turn && curTurnPart == world.opTurn.turnPart
    }

    fun outputEconomy(world: OpWorld) {
        // TODO: Implement AI controlled country economic stuff.
    }

}
