/*
 * Takes a requested amount of hp from a force one point at a time, gives each point to a unit
 * chosen by the random pick weighted towards larger units, and reports how much was actually
 * removed.
 */
package com.brarorio.operational.battle

import com.brarorio.operational.armies.units.ArrayListOfUnits
import com.brarorio.operational.armies.units.OpUnit
import com.brarorio.operational.battle.battlebuilder.BattleForceI

class AutoBattleCasualtiesUnitsNew {
    fun reduceUnits(armyForce: BattleForceI, amountForForceToLose: Int): Int {
        return reduceUnitsInArmy(amountForForceToLose, armyForce.getUnits())
    }

    private fun reduceUnitsInArmy(amountForForceToLose: Int, units: ArrayListOfUnits): Int {
        var totalLossesIncurred = 0

        // Stops early once the whole list has no hp left, so asking 5 from units that total 3 hp
        // returns 3; a zero or negative request returns 0 without any pick.
        while (totalLossesIncurred < amountForForceToLose) {
            // hp is summed over the whole list again on every pass.
            if (units.hp <= 0) {
                break
            }
            totalLossesIncurred += armyLossesToRandomUnit(units, 1)
        }

        return totalLossesIncurred
    }

    private fun armyLossesToRandomUnit(units: ArrayListOfUnits, lossesToAddToUnit: Int): Int {
        val thisUnit = units.getRandomLivingUnitWeightedTowardsLargerUnits()
        if (thisUnit == null) {
            return 0
        }
        val lossesToUnit: Int = addLossesToUnit(thisUnit, lossesToAddToUnit)
        return lossesToUnit
    }

    private fun addLossesToUnit(unit: OpUnit, lossesToAddToUnit: Int): Int {
        val lossesToApplyThisRound: Int = getLossesToAddToUnit(unit, lossesToAddToUnit)

        unit.hp = unit.hp - lossesToApplyThisRound

        return lossesToApplyThisRound
    }

    /**
     * Clamps the request into the range 0 to unit.hp, so this path never drives a unit's hp below
     * zero.
     */
    private fun getLossesToAddToUnit(unit: OpUnit, amountToLose: Int): Int {
        var amountToLose = amountToLose
        if (amountToLose <= 0) {
            amountToLose = 0
        }

        if (amountToLose > unit.hp) {
            return unit.hp
        }
        return amountToLose
    }
}
