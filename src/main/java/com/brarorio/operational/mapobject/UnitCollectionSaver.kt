/*
 * Writes and reads a UnitCollection through libGDX Preferences. Each unit saves itself under its
 * index and the map object id. A count key records how many units were written, and loading
 * rebuilds that many units through OpUnitFactory.
 */
package com.brarorio.operational.mapobject

import com.badlogic.gdx.Preferences
import com.brarorio.operational.armies.units.OpUnit
import com.brarorio.operational.armies.units.OpUnitFactory

class UnitCollectionSaver(val preferences: Preferences,
                          private val mapObjectId: Int,
                          private val unitCollection: UnitCollection) {

    private fun saveUnitList(units: UnitList): Int {
        for (i in 0 until units.size) {
            // The index i is the slot that buildUnitFromSave reads back, so save and load must
            // walk the same indices.
            units[i].saveUnit(i, mapObjectId, preferences)
        }
        return units.size
    }

    fun loadUnits(mapObject: OpMapObject) {
        val newUnitFactory = OpUnitFactory()

        // A missing key reads as 0, which results in no units being loaded.
        val numUnits = preferences.getInteger("$NUM_UNITS_KEY${mapObject.id}")

        for(unitIndex in 0 until numUnits) {
            val unit: OpUnit = newUnitFactory.buildUnitFromSave(
                    unitIndex,
                    mapObject.id,
                    preferences)
            // Units that addUnit rejects, as duplicates or over the live cap, are silently
            // dropped.
            unitCollection.addUnit(unit)
        }
    }

    fun saveUnits() {
        // Live and destroyed units are written together, and each unit's saved isDestroyed state
        // sends it back to the right list on load.
        val numUnits = saveUnitList(unitCollection.livingAndDestroyedUnits)
        preferences.putInteger("$NUM_UNITS_KEY${mapObjectId}", numUnits)
    }
}
