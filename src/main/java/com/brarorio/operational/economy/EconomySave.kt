/*
 * Writes and reads one Economy's points and countryId under keys built from its index. For
 * example, index 2 gives ECONOMY_2_POINTS and ECONOMY_2_COUNTRY.
 */
package com.brarorio.operational.economy

import com.badlogic.gdx.Preferences

class EconomySave (
    private val economy: Economy,
    private val prefs: Preferences,
    private val index: Int
) {

    private fun economyKeyPlusIndex(): String {
        return "ECONOMY_$index"
    }

    fun save() {
        prefs.putInteger(economyKeyPlusIndex() + POINTS_KEY, economy.points)
        prefs.putInteger(economyKeyPlusIndex() + COUNTRY_KEY, economy.countryId)
    }

    fun load() {
        // When a key is missing, the economy's current value is used as the default, so that field
        // stays unchanged.
        economy.points = prefs.getInteger(economyKeyPlusIndex() + POINTS_KEY, economy.points)
        economy.countryId = prefs.getInteger(economyKeyPlusIndex() + COUNTRY_KEY, economy.countryId)
    }
}
