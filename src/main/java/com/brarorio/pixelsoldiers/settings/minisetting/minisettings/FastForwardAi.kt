/*
 * Session-only switch for fast-forwarding AI turns. Loading and saving do nothing, so only a reset
 * or a toggle changes it.
 */
package com.brarorio.pixelsoldiers.settings.minisetting.minisettings

import com.badlogic.gdx.Preferences
import com.brarorio.pixelsoldiers.settings.minisetting.MiniSetting

private const val DEFAULT_FF_AI = false

class FastForwardAi : MiniSetting {
    /**
     * Unlike other settings, this one has no preferences key, because it never touches
     * preferences.
     */
    override fun key(): String {
        return ""
    }

    var fastForwardAIEnabled = DEFAULT_FF_AI

    override fun setToDefaults() {
        fastForwardAIEnabled = DEFAULT_FF_AI
    }

    // This setting is not persisted.
    override fun loadFromPrefs(prefs: Preferences) {
    }

    override fun saveToPrefs(prefs: Preferences) {
    }

    /**
     * Flips the flag, for example false to true on the first call.
     */
    fun switchAIFastForwardEnabled() {
        fastForwardAIEnabled = !fastForwardAIEnabled
    }
}
