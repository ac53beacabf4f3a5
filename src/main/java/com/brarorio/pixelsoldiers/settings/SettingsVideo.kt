/*
 * Keeps the vsync, fullscreen and borderless-window flags in memory and moves them to and from the
 * settings preferences. load uses the current field values as fallbacks for missing keys, so
 * calling loadDefaults first makes those defaults apply.
 */
package com.brarorio.pixelsoldiers.settings

import com.brarorio.pixelsoldiers.GameJP

object SettingsVideo {
    var vsync = false
    var isFullscreenEnabled = false
    var borderlessWindow = false

    private const val vSyncKey = "VSYNC_KEY"
    private const val fullscreenKey = "fullscreen"
    private const val borderlessWindowKey = "borderlessWindow"

    fun loadDefaults() {
        vsync = true
        isFullscreenEnabled = false
        borderlessWindow = false
    }

    fun load() {
        val settingsPrefs = PrefsCollection.getSettingsPrefs()
        vsync = settingsPrefs.getBoolean(vSyncKey, vsync)
        isFullscreenEnabled = settingsPrefs.getBoolean(fullscreenKey, isFullscreenEnabled)
        // Debug flags override the saved fullscreen value, and force-windowed is checked last, so
        // it wins when both are set.
        if (GameJP.getDebugJP().isForceFullscreen) {
            isFullscreenEnabled = true
        }
        if (GameJP.getDebugJP().isForceWindowed) {
            isFullscreenEnabled = false
        }
        borderlessWindow = settingsPrefs.getBoolean(borderlessWindowKey, borderlessWindow)
    }

    fun save() {
        val settingsPrefs = PrefsCollection.getSettingsPrefs()
        settingsPrefs.putBoolean(fullscreenKey, isFullscreenEnabled)
        settingsPrefs.putBoolean(vSyncKey, vsync)
        settingsPrefs.putBoolean(borderlessWindowKey, borderlessWindow)
    }
}
