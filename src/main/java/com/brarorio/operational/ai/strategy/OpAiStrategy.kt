/*
 * Holds a country's AI strategy and rebuilds it at most once per turn: armies are reattached to
 * fronts, the main-army list is cleared, each front sets postures for its armies, the country's
 * largest army becomes the main army, and targets are chosen. Any army not in the main list counts
 * as a reinforcement army.
 */
package com.brarorio.operational.ai.strategy

import com.brarorio.operational.Country
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class OpAiStrategy(val country: Country) {

    val mainArmies = MainArmies()

    private var targets = OpAiTargets(country)

    /**
     * The value -1 makes the first call set up the strategy, unless the world's turn is itself -1.
     */
    private var turnLastSet = -1

    fun setStrategyIfNotSetThisTurn(world: OpWorld) {
        if (turnLastSet != world.opTurn.turn) {
            setStrategyForNewTurn(world)
            turnLastSet = world.opTurn.turn
        }
    }

    private fun setStrategyForNewTurn(world: OpWorld) {
        reset(world)

        world.fronts.forEach {
            it.setPosturesForArmies(world)
        }

        selectMainArmy(world)

        targets.setTargets(world)

        turnLastSet = world.opTurn.turn
    }

    private fun selectMainArmy(world: OpWorld) {
        val largestArmy = world.armyList.getLargestArmy(country)

        if (largestArmy != null) {
            mainArmies.add(largestArmy)
        }
    }

    private fun reset(world: OpWorld) {
        world.fronts.attachAllArmiesToFronts(world)
        mainArmies.clear()
    }

    fun isMainArmy(army: OpArmy): Boolean {
        return mainArmies.isMainArmy(army)
    }

    fun isReinforcementArmy(army: OpArmy): Boolean {
        return !isMainArmy(army)
    }
}
