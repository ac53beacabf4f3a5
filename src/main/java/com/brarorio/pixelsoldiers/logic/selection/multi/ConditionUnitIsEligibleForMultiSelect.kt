/*
 * Accepts a unit for multi-select only when it has the same country and main type as the base unit
 * and is not reinforcements.
 */
package com.brarorio.pixelsoldiers.logic.selection.multi

import com.brarorio.pixelsoldiers.level.unitcollection.UnitCollectionCondition
import com.brarorio.pixelsoldiers.unit.Unit

class ConditionUnitIsEligibleForMultiSelect: UnitCollectionCondition {

    private fun isNotReinforcements(unitToTest: Unit) = !unitToTest.isReinforcements

    private fun isSameCountryAndMainType(baseUnit: Unit, unitToTest: Unit)
        = baseUnit.country == unitToTest.country && baseUnit.mainType == unitToTest.mainType

    /**
     * Both checks must hold, so even the base unit tested against itself fails if it is
     * reinforcements.
     */
    override fun isConditionsReached(baseUnit: Unit, unitToTest: Unit): Boolean {
        return isSameCountryAndMainType(baseUnit, unitToTest) && isNotReinforcements(unitToTest)
    }
}
