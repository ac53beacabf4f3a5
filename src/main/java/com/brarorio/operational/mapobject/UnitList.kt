/*
 * A list of units that keeps itself sorted by main type after every add. Lookups and removal match
 * units by id, not by object identity.
 */
package com.brarorio.operational.mapobject

import com.brarorio.operational.armies.units.OpUnit

class UnitList : ArrayList<OpUnit>() {

    /**
     * Since the list re-sorts after each add, an added unit is not necessarily at the last index.
     */
    override fun add(element: OpUnit): Boolean {
        val wasAdded = super.add(element)
        organize()
        return wasAdded
    }

    fun organize() {
        if (size > 1) {
            // The sort is stable, so units with equal mainType keep their insertion order, and
            // higher mainType values come first.
            this.sortByDescending { it.xml.mainType }
        }
    }

    fun getUnitIndexInList(unitToTest: OpUnit): Int {
        for (index in 0 until size) {
            val unit = this[index]
            if (unit.isSameId(unitToTest)) {
                return index
            }
        }
        // -1 means no unit with that id is present. removeUnit relies on this value to skip the
        // removal.
        return -1
    }

    fun isUnitInList(unitToTest: OpUnit): Boolean {
        for (unit in this) {
            if (unit.isSameId(unitToTest)) {
                return true
            }
        }
        return false
    }

    fun isUnitXmlInList(unitXml: Int): Boolean {
        for (unit in this) {
            if (unit.unitXmlId == unitXml) {
                return true
            }
        }
        return false
    }

    fun removeUnit(unit: OpUnit) {
        val index = getUnitIndexInList(unit)
        if(index >= 0) {
            // Only the first unit with a matching id is removed.
            this.removeAt(index)
        }
    }
}
