/*
 * Chooses a random set of units for an AI army to split off, leaving numUnitsToRemain behind.
 */
package com.brarorio.operational.armies.split

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.units.OpUnit

import java.util.Collections

class AiListOfUnitsToSplitFromArmy {
    val numUnitsToRemain = 4
    val minUnitsToSplit = 4

    fun isEnoughUnitsToCreateSplitArmyList(army: OpArmy): Boolean {
        // At least 8 units are needed, so that both the remaining group and the split group hold
        // at least 4.
        return army.numUnits >= numUnitsToRemain + minUnitsToSplit
    }

    fun listOfUnitsToMove(army: OpArmy): ArrayList<OpUnit> {
        val list = ArrayList<OpUnit>()
        val units = army.units
        Collections.shuffle(units)
        for (unit in army.units) {
            // Only numUnits - 4 units are taken after shuffling. For example, an army of 10 yields
            // 6 units.
            if (list.size < army.numUnits-numUnitsToRemain) {
                list.add(unit)
            }
        }
        return list
    }
}
