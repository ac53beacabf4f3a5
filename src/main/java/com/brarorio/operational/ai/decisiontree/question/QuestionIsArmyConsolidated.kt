package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class QuestionIsArmyConsolidated : NodeQuestion {
    override fun isTrue(army: OpArmy, world: OpWorld): Boolean {
        // Exact match: with the minimum of 5, only 5 units gives true; 4 or 6 give false.
        val diff = army.numUnits - minimumUnitsForArmyToBeConsolidated(army, world)
        return diff == 0
    }

    /**
     * Constant 5 for every army and world.
     */
    fun minimumUnitsForArmyToBeConsolidated(army: OpArmy, world: OpWorld): Int {
        return 5
    }
}
