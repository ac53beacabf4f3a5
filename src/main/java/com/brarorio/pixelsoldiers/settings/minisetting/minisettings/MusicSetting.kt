/*
 * Music on or off, stored as a boolean under a fixed preferences key and defaulting to on.
 */
package com.brarorio.pixelsoldiers.settings.minisetting.minisettings

import com.badlogic.gdx.Preferences
import com.brarorio.pixelsoldiers.settings.minisetting.MiniSetting

private const val DEFAULT = true

class MusicSetting : MiniSetting {
    var enabled = DEFAULT

    override fun key(): String {
        return "musicSound"
    }

    override fun setToDefaults() {
        enabled = DEFAULT
    }

    override fun loadFromPrefs(prefs: Preferences) {
        // If the key is absent, the current value is kept rather than reset to the default.
        if(prefs.contains(key()))
            enabled = prefs.getBoolean(key())
    }

    override fun saveToPrefs(prefs: Preferences) {
        prefs.putBoolean(key(), enabled)
    }
}
