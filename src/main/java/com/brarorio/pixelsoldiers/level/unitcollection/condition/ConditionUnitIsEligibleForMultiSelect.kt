/*
 * Multi-select rule: the tested unit must have the base unit's country and main type, and must not
 * be reinforcements. A single mismatch rejects the unit. The base unit's own reinforcement flag is
 * not checked.
 */
package com.brarorio.pixelsoldiers.level.unitcollection.condition

import com.brarorio.pixelsoldiers.unit.Unit

class ConditionUnitIsEligibleForMultiSelect : UnitCollectionCondition {
    override fun isConditionsReached(baseUnit: Unit, unitToTest: Unit): Boolean {
        return isSameCountryAndMainType(baseUnit, unitToTest) && isNotReinforcements(unitToTest)
    }

    private fun isSameCountryAndMainType(baseUnit: Unit, unitToTest: Unit): Boolean {
        if (baseUnit.country != unitToTest.country) return false
        if (baseUnit.mainType != unitToTest.mainType) return false
        return true
    }

    private fun isNotReinforcements(unitToTest: Unit): Boolean {
        return !unitToTest.isReinforcements
    }
}
