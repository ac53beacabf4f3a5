/*
 * Flags an army as needing reinforcements when it has fewer than four units or its units average
 * under half of what remains.
 */
package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class QuestionIsNeedingReinforcements : NodeQuestion {
    override fun isTrue(army: OpArmy, world: OpWorld): Boolean {
        val smallArmy = army.numUnits < 4
        val lowEnergy = army.unitCollection.getAveragePercentOfUnitsRemaining() < 0.5f
        // Either test alone is enough, so 6 units at 0.4 gives true.
        return smallArmy || lowEnergy
    }
}
