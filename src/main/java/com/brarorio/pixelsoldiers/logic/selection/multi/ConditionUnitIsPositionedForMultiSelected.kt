/*
 * Accepts a unit for multi-select when its position is adjacent or diagonal to the base unit's
 * position, as isAdjacentOrDiagonal decides. No other property of either unit is checked.
 */
package com.brarorio.pixelsoldiers.logic.selection.multi

import com.brarorio.pixelsoldiers.level.unitcollection.UnitCollectionCondition
import com.brarorio.pixelsoldiers.unit.Unit

class ConditionUnitIsPositionedForMultiSelected: UnitCollectionCondition {

    override fun isConditionsReached(baseUnit: Unit, unitToTest: Unit): Boolean {
        if (baseUnit.position.isAdjacentOrDiagonal(unitToTest.position)){
            return true
        }
        return false
    }

}
