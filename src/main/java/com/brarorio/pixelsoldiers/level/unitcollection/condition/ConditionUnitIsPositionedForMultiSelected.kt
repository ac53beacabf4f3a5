/*
 * Multi-select position rule: accepts a unit only when its position is adjacent or diagonal to the
 * base unit's position.
 */
package com.brarorio.pixelsoldiers.level.unitcollection.condition

import com.brarorio.pixelsoldiers.unit.Unit

class ConditionUnitIsPositionedForMultiSelected : UnitCollectionCondition {
    override fun isConditionsReached(baseUnit: Unit, unitToTest: Unit): Boolean {
        if (baseUnit.position.isAdjacentOrDiagonal(unitToTest.position)) return true
        return false
    }
}
