package com.brarorio.operational.economy.upkeep

import com.brarorio.operational.armies.units.OpUnit
import com.brarorio.pixelsoldiers.xml.unit.UnitXml

/**
 * This purpose of this class is to work out the upkeep of a unit when being recruited (before recruiting)
 * and after recruiting (for when replenishing and updating an army's points etc)
 */

class UnitUpkeep {

    fun unitXmlUpkeep(unitXml: UnitXml): Int {
        // For example, 95 sandboxPoints gives 9.5, truncated to 9 upkeep.
        return (unitXml.sandboxPoints * FRACTION_OF_UNIT_FOR_UPKEEP).toInt()
    }

    fun unitCurrentUpkeep(unit: OpUnit): Int {
        // Truncated twice: first after scaling by losses, then again after applying the upkeep
        // fraction.
        return (currentPointsValueOfUnitAfterLosses(unit) * FRACTION_OF_UNIT_FOR_UPKEEP).toInt()
    }

    private fun currentPointsValueOfUnitAfterLosses(unit: OpUnit): Int {
        return (unit.xml.sandboxPoints * unit.percentOfUnitRemaining()).toInt()
    }

}
