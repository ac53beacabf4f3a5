package com.brarorio.operational.economy.upkeep

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.units.OpUnit

/**
 *  This returns the cost of an army using the OpUnit's currentUpkeepCost
 *  It considers army size, and also percentage of army remaining
 */
class ArmyUpkeep {

    /**
     * Sums each unit's currentUpkeepCost as it stands; an army with no units costs 0.
     */
    fun armyUpkeep(army: OpArmy): Int {
        var totalUpkeep = 0
        for (unit in army.units) {
            totalUpkeep += unit.currentUpkeepCost
        }
        return totalUpkeep
    }

    /**
     * Assumes there is no reduction of unit upkeep
     */
    fun armyPoints(army: OpArmy): Int {
        var totalUpkeeps = 0
        for (unit: OpUnit in army.units) {
            totalUpkeeps += unit.priceForUnit
        }

        return totalUpkeeps
    }

    /**
     * Assumes there is no reduction of unit upkeep
     */
    fun armyPointsFactoringInPercentOfUnitRemaining(army: OpArmy): Int {
        var totalUpkeeps = 0
        for (unit: OpUnit in army.units) {
            // Each unit's product is truncated before adding, so fractions are dropped per unit,
            // not once on the total.
            totalUpkeeps += (unit.priceForUnit * unit.percentOfUnitRemaining()).toInt()
        }

        return totalUpkeeps
    }


}
