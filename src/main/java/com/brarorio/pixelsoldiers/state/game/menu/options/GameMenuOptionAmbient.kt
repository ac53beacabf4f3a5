/*
 * Checkbox menu option that toggles ambient sound in the shared Settings. isChecked reads the same
 * flag, so the widget shows the current state.
 */
package com.brarorio.pixelsoldiers.state.game.menu.options

import com.brarorio.pixelsoldiers.settings.Settings
import com.brarorio.pixelsoldiers.state.game.menu.options.tableadder.OptionWidget
import com.brarorio.pixelsoldiers.state.game.menu.options.tableadder.OptionWidgetCheckBox
import com.brarorio.pixelsoldiers.xml.strings.Strings

class GameMenuOptionAmbient : GameMenuOption() {

    /**
     * The activation code is ignored; every activation flips the flag.
     */
    override fun activateOption(activationCode: Int) {
        Settings.ambienceEnabled = !Settings.ambienceEnabled
    }

    override fun getLabelText(): String {
        return Strings.Ambience()
    }

    override fun getButtonText(): String {
        return ""
    }

    override fun newOptionWidget(): OptionWidget {
        return OptionWidgetCheckBox(this)
    }

    override fun isChecked(): Boolean {
        return Settings.ambienceEnabled
    }
}
