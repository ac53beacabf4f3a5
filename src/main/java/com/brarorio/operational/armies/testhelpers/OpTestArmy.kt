/*
 * Test helpers that give an OpArmy a single unit built from a blank UnitXml; the three methods
 * differ only in the mainType value set before the unit is passed to setUnits.
 */
package com.brarorio.operational.armies.testhelpers

import com.brarorio.operational.Country
import com.brarorio.operational.armies.OpArmy
import com.brarorio.pixelsoldiers.xml.unit.UnitXml

class OpTestArmy(country: Country): OpArmy(country) {
    fun makeArmyCavOnly() {
        val unit = UnitXml()
        unit.mainType = 1
        setUnits(1, unit)
    }

    fun makeArmyInfOnly() {
        val unit = UnitXml()
        unit.mainType = 0
        setUnits(1, unit)
    }

    fun makeArmyWarShipOnly() {
        val unit = UnitXml()
        unit.mainType = 3
        setUnits(1, unit)
    }

}
