/*
 * Writes a unit collection to Preferences as a count plus one indexed entry per unit. It reads the
 * collection back by rebuilding each unit and re-adding it.
 */
package com.brarorio.operational.mapobject.units

import com.badlogic.gdx.Preferences
import com.brarorio.operational.armies.units.ArrayListOfUnits
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.armies.units.OpUnitFactory

const val NUM_UNITS_KEY = "NUM_UNITS_IN_ARMY_"

class UnitCollectionSaver(val preferences: Preferences, private val mapObjectId: Int,
                          private val unitCollection: UnitCollection) {

    fun loadUnits(mapObject: OpMapObject) {
        val unitFactory = OpUnitFactory()
        // A missing count key gives the Preferences default of 0, so nothing loads.
        val numUnits = preferences.getInteger(NUM_UNITS_KEY + mapObject.id)
        for (i in 0 until numUnits) {
            val unit = unitFactory.buildUnitFromSave(i, mapObject.id, preferences)
            // addUnit can reject a unit, such as a living one over the cap, so fewer units may
            // load than were saved.
            unitCollection.addUnit(unit)
        }
    }

    fun saveUnits() {
        // Living and destroyed units are saved together, and the count stored is their combined
        // total.
        val numUnits = saveUnitList(unitCollection.getLivingAndDestroyedUnits())
        preferences.putInteger(NUM_UNITS_KEY + mapObjectId, numUnits)
    }

    private fun saveUnitList(units: ArrayListOfUnits): Int {
        for (i in units.indices) {
            val unit = units[i]
            unit.saveUnit(i, mapObjectId, preferences)
        }
        return units.size
    }

}
