/*
 * Stores and reads the highest saved economy index under a single key, returning -1 when nothing
 * has been stored.
 */
package com.brarorio.operational.economy

import com.badlogic.gdx.Preferences

class EconomySaveIndex (private val prefs: Preferences) {
    private val key = "HIGHEST_INDEX"

    fun getHighestIndex(): Int {
        return prefs.getInteger(key, -1)
    }

    fun save(index: Int): Preferences {
        return prefs.putInteger(key, index)
    }
}
