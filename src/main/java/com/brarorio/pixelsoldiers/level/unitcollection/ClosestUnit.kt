/*
 * Finds the unit in a list that lies nearest to a given unit. Returns null for an empty list or
 * when no unit is closer than 9999. On a tie, the earlier unit in the list is kept.
 */
package com.brarorio.pixelsoldiers.level.unitcollection

import com.brarorio.pixelsoldiers.unit.Unit

class ClosestUnit {

    fun getClosestUnit(unit: Unit, unitList: ArrayList<Unit>): Unit? {
        var currentClosest = 9999
        var closestUnit: Unit? = null
        for (unitToTest in unitList) {
            if (unit.getDistanceFromUnit(unitToTest.position) < currentClosest) {
                currentClosest = unit.getDistanceFromUnit(unitToTest.position).toInt()
                closestUnit = unitToTest
            }
        }
        return closestUnit
    }
}
