/*
 * Turns an array of numeric id strings into units and adds them to the army. Every string is
 * parsed before any unit is built.
 */
package com.brarorio.operational.map.tiledbuilder.armybuilder

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.units.OpUnitFactory

class AddUnitsToArmyFromTiledString() {

    private val opUnitFactory = OpUnitFactory()

    fun addToArmyFromStringArray(xmlIdStringArray: Array<String>, army: OpArmy) {
        val xmlIdArray = getIntArray(xmlIdStringArray)
        for (xmlId in xmlIdArray) {
            addUnitToArmy(xmlId, army)
        }
    }

    private fun getIntArray(stringArray: Array<String>): ArrayList<Int> {
        val intArray = ArrayList<Int>()
        for (i in stringArray.indices){
            // Blank entries and the id -1 are skipped, so "3", "", "-1", "7" yields 3 and 7. A
            // non-numeric entry makes toInt throw before any unit has been added.
            if (stringArray[i].contentEquals("")) continue
            val xmlId = stringArray[i].toInt()
            if (xmlId == -1) continue
            intArray.add(xmlId)
        }
        return intArray
    }

    private fun addUnitToArmy(xmlId: Int, army: OpArmy) {
        val unit = opUnitFactory.buildUnit(xmlId)
        army.addUnit(unit)
    }
}
