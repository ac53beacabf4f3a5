package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class QuestionIsArmyConsolidated : NodeQuestion {
    override fun isTrue(army: OpArmy, world: OpWorld): Boolean {
        // At least the minimum: with the minimum of 5, 5 or 6 units give true; 4 gives false.
        val diff = army.numUnits - minimumUnitsForArmyToBeConsolidated(army, world)
        return diff >= 0
    }

    /**
     * Constant 5 for every army and world.
     */
    fun minimumUnitsForArmyToBeConsolidated(army: OpArmy, world: OpWorld): Int {
        return 5
    }
}
