/*
 * Unit list that keeps itself ordered by the mainType of each unit's XML, and offers a summed hp,
 * lookups by isSameId and random picks. Adding one unit re-sorts the list, so an index from
 * getUnitIndexInList holds only until the next add.
 */
package com.brarorio.operational.armies.units

import com.brarorio.operational.armies.RandomLivingUnitWeightedTowardsLargerUnits
import kotlin.random.Random

open class ArrayListOfUnits: ArrayList<OpUnit>() {
    /**
     * Seeded from the clock; the field is public and mutable, so a caller can put in a fixed-seed
     * Random to get repeatable picks.
     */
    var random = Random((System.currentTimeMillis()))

    /**
     * Recomputed on every read by walking the whole list; an empty list gives 0.
     */
    val hp: Int
        get() {
            var hp = 0
            for (thisUnit: OpUnit in this) {
                hp += thisUnit.hp
            }
            return hp
        }

    fun getRandomLivingUnitWeightedTowardsLargerUnits(): OpUnit? {
        return RandomLivingUnitWeightedTowardsLargerUnits(this).randomLivingUnitWeightedTowardsLargerUnits
    }

    fun getRandomLivingUnit(): OpUnit? {
        if (size < 1) {
            return null
        }

        // The upper bound of nextInt is exclusive, so the index runs from 0 to size - 1 with equal
        // odds.
        val r = random.nextInt(0, size)
        return get(r)
    }

    fun getUnitIndexInList(unitToTest: OpUnit): Int {
        for (index in 0..< size) {
            val thisUnit = get(index)
            if (thisUnit.isSameId(unitToTest)) {
                return index
            }
        }

        return -1
    }

    /**
     * Only this single-element add is overridden here, so it is the path that re-sorts the list.
     */
    override fun add(element: OpUnit): Boolean {
        val result = super.add(element)
        organize()
        return result
    }

    fun isUnitInList(unitToTest: OpUnit): Boolean {
        for (thisUnit: OpUnit in this) {
            if (thisUnit.isSameId(unitToTest)) {
                return true
            }
        }

        return false
    }

    fun isUnitXmlInList(unitXml: Int): Boolean {
        for (thisUnit: OpUnit in this) {
            if (thisUnit.unitXmlId == unitXml) {
                return true
            }
        }

        return false
    }

    fun removeUnit(unit: OpUnit) {
        val index = getUnitIndexInList(unit)
        if (index >= 0) {
            removeAt(index)
        }
    }

    fun organize() { // units are sorted by main type, highest first

        if (this.size > 1) {
            this.sortByDescending { unit->unit.getXml().mainType }
        }
    }
}
