/*
 * Decides whether an army can be split: it must be non-null, hold at least two units and be at
 * maximum movement points.
 */
package com.brarorio.operational.armies.split

import com.brarorio.operational.armies.OpArmy

class ArmySplittable {

    fun isArmySplittable(army: OpArmy?): Boolean {
        if (army == null) {
            return false
        }

        return isArmyEnoughUnitsToBeSplittable(army) && isArmyEnoughMp(army)
    }

    private fun isArmyEnoughMp(army: OpArmy): Boolean {
        return army.isAtMaxMp
    }

    private fun isArmyEnoughUnitsToBeSplittable(army: OpArmy): Boolean {
        return army.numUnits > 1
    }

}
