/*
 * Answers, for a given unit, whether any unit in the units list lies in one of eight compass
 * directions from it. Each direction has its own check object, built once as a field. Each public
 * query hands that direction's check to checkUnits, which scans the list. The answer reflects
 * whatever the list holds at call time, so the caller fills units before querying.
 */
package com.brarorio.pixelsoldiers.renderers.selectedunit

import com.brarorio.pixelsoldiers.unit.Unit

class UnitLocator {

    /**
     * Candidates compared against the queried unit; it is public and mutable, so callers replace
     * or refill it between queries.
     */
    var units = ArrayList<Unit>()

    val unitCheckToTheWest = UnitIsUnitToTheWest()
    val unitCheckToTheEast = UnitIsUnitToTheEast()
    val unitCheckToTheNorth = UnitIsUnitToTheNorth()
    val unitCheckToTheSouth = UnitIsUnitToTheSouth()
    val unitCheckToTheSouthEast = UnitIsUnitToTheSouthEast()
    val unitCheckToTheSouthWest = UnitIsUnitToTheSouthWest()
    val unitCheckToTheNorthEast = UnitIsUnitToTheNorthEast()
    val unitCheckToTheNorthWest = UnitIsUnitToTheNorthWest()

    fun isAnyUnitToTheWestOfUnit(unit: Unit): Boolean {
        return checkUnits(unit, unitCheckToTheWest)
    }

    fun isAnyUnitToTheEastOfUnit(unit: Unit): Boolean {
        return checkUnits(unit, unitCheckToTheEast)
    }

    fun isAnyUnitToTheNorthOfUnit(unit: Unit): Boolean {
        return checkUnits(unit, unitCheckToTheNorth)
    }

    fun isAnyUnitToTheSouthOfUnit(unit: Unit): Boolean {
        return checkUnits(unit, unitCheckToTheSouth)
    }

    fun isAnyUnitToTheSouthEastOfUnit(unit: Unit): Boolean {
        return checkUnits(unit, unitCheckToTheSouthEast)
    }

    fun isAnyUnitToTheSouthWestOfUnit(unit: Unit): Boolean {
        return checkUnits(unit, unitCheckToTheSouthWest)
    }

    fun isAnyUnitToTheNorthEastOfUnit(unit: Unit): Boolean {
        return checkUnits(unit, unitCheckToTheNorthEast)
    }

    fun isAnyUnitToTheNorthWestOfUnit(unit: Unit): Boolean {
        return checkUnits(unit, unitCheckToTheNorthWest)
    }

    /**
     * Returns true at the first candidate whose check passes and false if none does, including
     * when units is empty. The queried unit is passed to check first and the candidate second.
     */
    private fun checkUnits(unit: Unit, unitCheck: UnitCheck): Boolean {
        for (unitToCheck in units) {
            if (unitCheck.check(unit, unitToCheck)) {
                return true
            }
        }
        return false
    }

}
