/*
 * Holds a map object's units in two lists, living and destroyed, and moves a unit from the first
 * to the second once its hp falls below 1. Units enter through addUnit, which rejects duplicates
 * and caps only the living list. Hp changes go through the increase and reduce methods, and
 * reduction ends with a sweep that destroys units at 0. Saving and loading go through
 * UnitCollectionSaver, which re-adds each loaded unit, so its isDestroyed flag picks its list.
 */
package com.brarorio.operational.mapobject.units

import com.badlogic.gdx.Preferences
import com.brarorio.operational.Country
import com.brarorio.operational.armies.units.ArrayListOfUnits
import com.brarorio.operational.armies.units.OpUnit
import com.brarorio.operational.armies.units.OpUnitFactory
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.pixelsoldiers.xml.unit.UnitXml

/**
 * maxNumUnits limits living units only, and the default of Int.MAX_VALUE leaves that list
 * effectively unbounded.
 */
class UnitCollection @JvmOverloads constructor(val maxNumUnits: Int = Int.MAX_VALUE) {

    val units = ArrayListOfUnits() // living units
    private val unitsDestroyed = ArrayListOfUnits() // units that are destroyed

    val numLiveUnits: Int get() = units.size
    val numDestroyedUnits: Int get() = unitsDestroyed.size

    /**
     * Checks both lists, so a destroyed unit still counts as contained and addUnit will refuse it
     * again.
     */
    fun isContainsUnit(unitToTest: OpUnit): Boolean {
        if (units.isUnitInList(unitToTest))
            return true
        if (unitsDestroyed.isUnitInList(unitToTest))
            return true
        return false
    }

    /**
     * Looks only at living units, so an id held only by a destroyed unit gives false.
     */
    fun isContainsUnitXmlId(unitXmlIdToTest: Int): Boolean {
        if (units.isUnitXmlInList(unitXmlIdToTest))
            return true
        return false
    }

    fun getHp(): Int {
        var hp = 0
        for (unit in units) {
            hp += unit.hp
        }
        return hp
    }

    /**
     * With no live units this is 0.
     */
    fun getAveragePercentOfUnitsRemaining(): Float {
        // Guards the division below against zero live units.
        if (numLiveUnits < 1) {
            return 0f
        }
        var percentRemaining = 0f
        for (unit in units) {
            percentRemaining += unit.percentOfUnitRemaining()
        }
        // Unweighted mean over live units: values 1.0 and 0.5 give 0.75 whatever each unit's size.
        return percentRemaining / numLiveUnits
    }

    /**
     * Returns false for a unit already in either list, or for a living unit when the live list is
     * full; a destroyed unit skips the cap.
     */
    fun addUnit(opUnit: OpUnit): Boolean {
        if (!isContainsUnit(opUnit)) {
            if (opUnit.isDestroyed) {
                addToDestroyedUnits(opUnit)
                return true
            }
            if (numLiveUnits < maxNumUnits) {
                addToLiveUnits(opUnit)
                return true
            }
        }
        return false
    }

    fun addUnit(unitXml: UnitXml): Boolean {
        val opUnit = OpUnitFactory().buildUnit(unitXml)
        return addUnit(opUnit)
    }

    private fun addToLiveUnits(opUnit: OpUnit): Boolean {
        return units.add(opUnit)
    }

    private fun addToDestroyedUnits(opUnit: OpUnit): Boolean {
        return unitsDestroyed.add(opUnit)
    }

    fun save(preferences: Preferences, armyId: Int) {
        UnitCollectionSaver(preferences, armyId, this).saveUnits()
    }

    fun load(preferences: Preferences, mapObject: OpMapObject) {
        UnitCollectionSaver(preferences, mapObject.id, this).loadUnits(mapObject)
    }

    fun getLivingAndDestroyedUnits(): ArrayListOfUnits {
        // Living units come first, then destroyed, and the saver numbers its save slots in this
        // order.
        val units = ArrayListOfUnits()
        units.addAll(this.units)
        units.addAll(this.unitsDestroyed)
        return units
    }

    fun getAllUnitsBelongingToCountry(country: Country): ArrayList<OpUnit> {
        // Copies the live list so the removals below leave the collection untouched; destroyed
        // units are never included.
        val unitsBelongingToCountry = ArrayList(units)
        val iter = unitsBelongingToCountry.iterator()
        while (iter.hasNext()) {
            val unit = iter.next()
            if (country.getId() != unit.countryId) {
                iter.remove()
            }
        }
        return unitsBelongingToCountry
    }

    fun destroyUnitsWithZeroHp() {
        val iter = units.iterator()
        // Removal goes through this iterator so the live list can shrink during the loop.
        while (iter.hasNext()) {
            val unit = iter.next()
            // Any hp below 1, including negative hp, counts as destroyed.
            if (unit.hp < 1) {
                destroyUnit(unit, iter)
            }
        }
    }

    /**
     * Zeroes every live unit's hp, then lets the sweep move all of them to the destroyed list.
     */
    fun destroyUnits() {
        for (unit in units) {
            unit.hp = 0
        }
        destroyUnitsWithZeroHp()
    }

    /**
     * The iterator must be over the live list and positioned on this unit, since iter.remove()
     * drops whatever it last returned.
     */
    private fun destroyUnit(unit: OpUnit, iter: MutableIterator<out OpUnit>) {
        unitsDestroyed.add(unit)
        unit.isDestroyed = true
        iter.remove()
    }


    fun clear() {
        units.clear()
        unitsDestroyed.clear()
    }

    /**
     * Removes the unit from whichever list holds it and leaves its isDestroyed flag unchanged.
     */
    fun remove(unit: OpUnit) {
        if (units.isUnitInList(unit))
            units.removeUnit(unit)
        if (unitsDestroyed.isUnitInList(unit))
            unitsDestroyed.removeUnit(unit)
    }

    fun increaseHpForAllUnits(increaseAmountPercent: Float) {
        var hpIncreaseAmount: Int
        val iter = units.iterator()
        while (iter.hasNext()) {
            val unit = iter.next()
            // Heals by a truncated fraction of xmlHp: xmlHp 95 at 0.1f gives 9, not 9.5.
            hpIncreaseAmount = (unit.xmlHp * increaseAmountPercent).toInt()
            unit.hp += hpIncreaseAmount
            // Caps hp at xmlHp, so a unit at 90 of 95 that heals 9 ends at 95.
            if (unit.hp > unit.xmlHp)
                unit.hp = unit.xmlHp
        }
    }

    fun reduceHpForAllUnits(reduceAmountPercent: Float) {
        var hpReduceAmount: Int
        val iter = units.iterator()
        while (iter.hasNext()) {
            val unit = iter.next()
            // Damage is also a truncated fraction of xmlHp, so xmlHp 50 at 0.25f removes 12.
            hpReduceAmount = (unit.xmlHp * reduceAmountPercent).toInt()
            unit.hp -= hpReduceAmount
            if (unit.hp < 0)
                unit.hp = 0
        }
        // Units brought to 0 move to the destroyed list at once.
        destroyUnitsWithZeroHp()
    }

    /**
     * Searches living units only.
     */
    fun isContainsMainType(mainType: Int): Boolean {
        for (unit in units) {
            if (unit.mainType == mainType)
                return true
        }
        return false
    }

    fun getRandomLivingUnit(): OpUnit? {
        return units.getRandomLivingUnit()
    }

    val randomLivingUnitWeightedTowardsLargerUnits: OpUnit?
        get() = units.getRandomLivingUnitWeightedTowardsLargerUnits()
}
