/*
 * Contract for one setting that can reset itself, read from preferences and write back under its
 * own key.
 */
package com.brarorio.pixelsoldiers.settings.minisetting

import com.badlogic.gdx.Preferences

interface MiniSetting {
    fun key() : String
    fun setToDefaults()
    fun loadFromPrefs(prefs: Preferences)
    fun saveToPrefs(prefs: Preferences)
}
