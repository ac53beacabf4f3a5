/*
 * Removes a fixed fraction of current hp from every unit of one army and sums the removed hp into
 * armyLosses.
 */
package com.brarorio.operational.battle

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.units.OpUnit

class AutoBattleCasualtiesUnits(val army: OpArmy, val armyPercentLoss: Float) {
    /**
     * Adds up across calls, so calling reduceUnits twice on one instance counts both passes.
     */
    var armyLosses = 0

    fun reduceUnits(){
        val numberOfUnits = army.units.size
        for (i in 0 until numberOfUnits){
            val opUnit = army.units[i] as OpUnit
            val lossesByUnit = getLossesToAddToUnit(opUnit,armyPercentLoss)
            armyLosses += lossesByUnit
            opUnit.hp -= lossesByUnit
        }
    }

    private  fun getLossesToAddToUnit(unit: OpUnit, percentLoss : Float): Int {
        // Truncates toward zero: hp 7 at 0.3 gives 2.1, which becomes 2. The clamps below keep the
        // loss between 0 and the unit's hp, so hp cannot go negative.
        var numberOfLosses = (unit.hp.toFloat() * percentLoss).toInt()
        if (numberOfLosses <= 0){
            numberOfLosses = 0
        }
        if (numberOfLosses > unit.hp){
            numberOfLosses = unit.hp
        }
        return numberOfLosses
    }
}
