/*
 * Holds an army's units in two sorted lists, one for live units and one for destroyed units. Units
 * move from live to destroyed when their hp drops below 1. A unit is recognised by its id across
 * both lists, so each unit is held at most once. The collection is persisted and restored through
 * UnitCollectionSaver, keyed by the map object id.
 */
package com.brarorio.operational.mapobject

import com.badlogic.gdx.Preferences
import com.brarorio.operational.Country
import com.brarorio.operational.armies.units.OpUnit
import com.brarorio.operational.armies.units.OpUnitFactory
import com.brarorio.pixelsoldiers.xml.unit.UnitXml

/**
 * maxNumUnits caps only the live list. Destroyed units are never limited by it.
 */
class UnitCollection(val maxNumUnits: Int = Int.MAX_VALUE) { //TODO make private, or remove completely

    /**
     * Seeded from the clock, so the choice made by getRandomLivingUnit differs between runs.
     */
    var random = kotlin.random.Random(System.currentTimeMillis())
    /* list of units that are still alive in army */
    val units = UnitList()
    /* list of units that have been destroyed in army */
    private val unitsDestroyed = UnitList()

    private fun addToDestroyedUnits(opUnit: OpUnit): Boolean {
        return unitsDestroyed.add(opUnit)
    }

    private fun addToLiveUnits(opUnit: OpUnit): Boolean {
        return units.add(opUnit)
    }

    /**
     * Rejects a unit whose id is already in either list. A destroyed unit is always accepted,
     * while a live unit is accepted only while below the cap. The result is false when nothing was
     * added.
     */
    fun addUnit(opUnit: OpUnit): Boolean {
        if (!isContainsUnit(opUnit)) {
            if (opUnit.isDestroyed) {
                return addToDestroyedUnits(opUnit)
            } else {
                if (numLiveUnits < maxNumUnits) {
                    return addToLiveUnits(opUnit)
                }
            }
        }
        return false
    }

    fun addUnit(unitXml: UnitXml): Boolean {
        val unit = OpUnitFactory().buildUnit(unitXml)
        return addUnit(unit)
    }

    fun clear() {
        units.clear()
        unitsDestroyed.clear()
    }

    /**
     * Removal must go through the caller's iterator, because removing from units directly while
     * iterating would throw ConcurrentModificationException.
     */
    private fun destroyUnit(unit: OpUnit, iterator: MutableIterator<OpUnit>) {
        unitsDestroyed.add(unit)
        unit.isDestroyed = true
        iterator.remove()
    }

    fun destroyUnitsWithZeroHp() {
        val iterator = units.iterator()
        while (iterator.hasNext()) {
            val unit = iterator.next()
            // Any hp of 0 or less counts as destroyed.
            if (unit.hp < 1) {
                destroyUnit(unit, iterator)
            }
        }
    }

    fun getAllUnitsBelongingToCountry(country: Country): ArrayList<OpUnit> {
        // Filters a copy so the live list itself is left unchanged. Only live units are
        // considered.
        val unitsCopy = ArrayList<OpUnit>(units)
        val iterator = unitsCopy.iterator()
        while (iterator.hasNext()) {
            val unit = iterator.next()
            if (country.id != unit.countryId) {
                iterator.remove()
            }
        }
        return unitsCopy
    }

    fun getAveragePercentOfUnitsRemaining(): Float {
        // This guard avoids dividing by zero when there are no live units.
        if (numLiveUnits < 1) {
            return 0F
        }
        var fractionUnitsRemaining = 0F
        units.forEach {
            fractionUnitsRemaining += it.percentOfUnitRemaining()
        }
        // Mean over live units. For example, values 0.5 and 1.0 give 1.5 / 2 = 0.75.
        return fractionUnitsRemaining / numLiveUnits
    }

    //TODO this could be converted into script
    fun getHp(): Int {
        var totalHp = 0
        units.forEach {
            totalHp += it.hp
        }
        return totalHp
    }

    /**
     * A fresh list is built on each access, with live units followed by destroyed ones.
     * ArrayList.addAll does not call the overridden add, so the two groups are not re-sorted
     * together.
     */
    val livingAndDestroyedUnits: UnitList
        get() {
            val allUnits = UnitList()
            allUnits.addAll(units)
            allUnits.addAll(unitsDestroyed)
            return allUnits
        }
    val numDestroyedUnits: Int
        get() = unitsDestroyed.size
    val numLiveUnits: Int
        get() = units.size
    fun getRandomLivingUnit(): OpUnit? {
        if (numLiveUnits < 1) {
            return null
        }

        // The upper bound is exclusive, so the index always falls within 0 to size - 1.
        val index = random.nextInt(0, units.size)
        return units[index]
    }

    fun increaseHpForAllUnits(increaseAmountPercent: Float) { //TODO this needs to be passed through a reinforcement calculation algorithm
        units.forEach {
            // The gain is a share of the unit's XML hp, truncated and then capped at that hp. For
            // example, XML hp 100 at 0.25 adds 25, and a unit at 90 ends at 100.
            val amountToIncrease = (it.getXmlHp() * increaseAmountPercent).toInt()
            it.hp += amountToIncrease
            if (it.hp > it.getXmlHp()) {
                it.hp = it.getXmlHp()
            }
        }
    }

    fun isContainsMainType(mainType: Int): Boolean {
        units.forEach {
            if (it.mainType == mainType) {
                return true
            }
        }
        return false
    }

    /**
     * Looks in both lists, which is what keeps addUnit from accepting a destroyed unit a second
     * time.
     */
    fun isContainsUnit(unitToTest: OpUnit): Boolean {
        if (units.isUnitInList(unitToTest)) {
            return true
        }
        return if (unitsDestroyed.isUnitInList(unitToTest)) {
            true
        } else false
    }

    fun isContainsUnitXmlId(unitXmlIdToTest: Int): Boolean {
        // Looks at live units only. Destroyed units with the same XML id are ignored.
        return units.isUnitXmlInList(unitXmlIdToTest)
    }

    fun load(preferences: Preferences, mapObject: OpMapObject) {
        UnitCollectionSaver(preferences, mapObject.id, this).loadUnits(mapObject)
    }

    fun reduceHpForAllUnits(reduceAmountPercent: Float) { //TODO convert to casualties, make function "take hits" with input of how much dmg
        units.forEach {
            // The loss is truncated toward zero. For example, XML hp 100 at 0.333 removes 33, and
            // a unit at 20 drops to 0.
            val amountToReduce = (it.getXmlHp() * reduceAmountPercent).toInt()
            it.hp -= amountToReduce
            if (it.hp < 0) {
                it.hp = 0
            }
        }
        // Runs after the loop, so units reduced to 0 leave the live list without changing units
        // while forEach walks it.
        destroyUnitsWithZeroHp()
    }

    fun remove(unit: OpUnit) {
        if (units.isUnitInList(unit)) {
            units.removeUnit(unit)
        }
        if (unitsDestroyed.isUnitInList(unit)) {
            unitsDestroyed.removeUnit(unit)
        }
    }

    fun save(preferences: Preferences, armyId: Int) {
        UnitCollectionSaver(preferences, armyId, this).saveUnits()
    }
}
