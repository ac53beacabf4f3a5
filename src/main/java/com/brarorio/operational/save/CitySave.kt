/*
 * Persists a city in the preferences store by extending the base map-object save with the city's
 * capital country. It also saves and loads the city's garrison army under the same index-based key
 * prefix followed by "_GARRISON_".
 */
package com.brarorio.operational.save

import com.badlogic.gdx.Preferences
import com.brarorio.operational.cities.City
import com.brarorio.operational.world.OpWorld

private const val CAPITAL_COUNTRY_KEY = "_CAPITAL_COUNTRY"

class CitySave(
        private val city: City,
        private val prefs: Preferences,
        mapObjectKey: String,
        private val index: Int): MapObjectSave(city, prefs, mapObjectKey, index) {

    override fun save() {
        // Base fields are written first, and the capital country then reuses their prefix: key OBJ
        // with index 3 stores it as OBJ3_CAPITAL_COUNTRY.
        super.save()
        prefs.putInteger(mapObjectKeyPlusIndex() + CAPITAL_COUNTRY_KEY, city.capitalCountry)
    }

    override fun load(world: OpWorld) {
        super.load(world)
        city.setAsCapitalForCountry(prefs.getInteger(mapObjectKeyPlusIndex() + CAPITAL_COUNTRY_KEY))
    }

    fun saveGarrison(world: OpWorld) {
        city.garrisonArmy.saveObject(world,mapObjectKeyPlusIndex() + "_GARRISON_", index, prefs)
    }

    fun loadGarrison(world: OpWorld) {
        city.garrisonArmy.destroyArmy()
        city.garrisonArmy.loadObject(world,mapObjectKeyPlusIndex() + "_GARRISON_", index, prefs)
    }
}
