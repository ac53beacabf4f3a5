/*
 * Creates OpUnit instances from an XML id, a UnitXml object, saved preferences or a bare
 * men-and-price pair, and can pad an army with blank units.
 */
package com.brarorio.operational.armies.units

import com.badlogic.gdx.Preferences
import com.brarorio.operational.armies.OpArmy
import com.brarorio.pixelsoldiers.xml.unit.UnitXml

class OpUnitFactory {
    fun buildUnit(xmlId: Int): OpUnit? {
        if (xmlId < 0) {
            return null
        }
        val unit = OpUnit()
        unit.setUnitXml(xmlId)
        return unit
    }

    fun buildUnit(unitXml: UnitXml): OpUnit {
        return OpUnit(unitXml)
    }

    fun buildUnitFromSave(curUnitNum: Int, armyId: Int, prefs: Preferences): OpUnit {
        val unitXmlId = SaveUnit.getXmlIdFromSavedUnit(curUnitNum, armyId, prefs)
        // The !! throws if the saved XML id is negative, because buildUnit returns null in that
        // case.
        val unit = buildUnit(unitXmlId)!!
        unit.loadFromSave(curUnitNum, armyId, prefs)
        return unit
    }

    fun addBlankUnitsToArmy(army: OpArmy, numUnits: Int) {
        for (i in 0..<numUnits) {
            army.addUnit(OpUnit())
        }
    }

    /**
     * Builds the unit from a blank UnitXml that carries only hp and sandboxPoints.
     */
    fun buildUnit(men: Int, price: Int): OpUnit {
        val xmlUnit = UnitXml()
        xmlUnit.hp = men
        xmlUnit.sandboxPoints = price

        return OpUnit(xmlUnit)
    }

}
