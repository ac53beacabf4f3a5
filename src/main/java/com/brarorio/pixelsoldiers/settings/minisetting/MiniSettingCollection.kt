/*
 * Keeps a fixed group of settings and sends each reset, load or save to all of them in turn.
 */
package com.brarorio.pixelsoldiers.settings.minisetting

import com.badlogic.gdx.Preferences

class MiniSettingCollection(vararg miniSettings: MiniSetting) {
    /**
     * Calls follow the order of the constructor arguments. Replacing this list changes which
     * settings later calls reach.
     */
    var list: List<MiniSetting> = miniSettings.toList()

    fun setDefaults() {
        for(eachSetting in list) {
            eachSetting.setToDefaults()
        }
    }

    fun load(prefs: Preferences) {
        for(eachSetting in list) {
            eachSetting.loadFromPrefs(prefs)
        }
    }

    fun save(prefs: Preferences) {
        for(eachSetting in list) {
            eachSetting.saveToPrefs(prefs)
        }
    }
}
