/*
 * Base class for settings backed by a list of choices. The chosen option's integer id is stored
 * under the key from the subclass, and the text and stepping calls are passed on to the option
 * collection.
 */
package com.brarorio.pixelsoldiers.settings.minisetting.optionsetting

import com.badlogic.gdx.Preferences
import com.brarorio.pixelsoldiers.settings.minisetting.MiniSetting
import com.brarorio.pixelsoldiers.settings.optioncollection.OptionCollection
import com.brarorio.pixelsoldiers.settings.optioncollection.SingleOption

abstract class MiniOptionSetting(private val optionCollection: OptionCollection) : MiniSetting {

    override fun setToDefaults() {
        optionCollection.forceSetCurrentOptionToDefault()
    }

    override fun loadFromPrefs(prefs: Preferences) {
        // The reset comes first, so a file without this key leaves the default option in place
        // rather than the previous choice.
        setToDefaults()
        if(prefs.contains(key())) {
            optionCollection.forceSetCurrentOption(prefs.getInteger(key()))
        }
    }

    override fun saveToPrefs(prefs: Preferences) {
        // Saves the id, which loading later passes back to forceSetCurrentOption to restore the
        // same option.
        prefs.putInteger(key(), optionCollection.curOptionId)
    }

    fun getText() = optionCollection.currentOption.text

    fun nextOption() {
        optionCollection.nextOption()
    }
    fun previousOption() {
        optionCollection.previousOption()
    }

    fun getCurrentOption(): SingleOption = optionCollection.currentOption
}
