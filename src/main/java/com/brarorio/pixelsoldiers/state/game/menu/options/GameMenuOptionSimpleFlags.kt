/*
 * Checkbox option that flips Settings.simpleFlags on every activation, whatever the code. It
 * reports the same field through isChecked, so the checkbox stays in step with it.
 */
package com.brarorio.pixelsoldiers.state.game.menu.options

import com.brarorio.pixelsoldiers.settings.Settings
import com.brarorio.pixelsoldiers.state.game.menu.options.tableadder.OptionWidget
import com.brarorio.pixelsoldiers.state.game.menu.options.tableadder.OptionWidgetCheckBox
import com.brarorio.pixelsoldiers.xml.strings.Strings

class GameMenuOptionSimpleFlags : GameMenuOption() {

    override fun activateOption(activationCode: Int) {
        Settings.simpleFlags = !Settings.simpleFlags
    }

    override fun newOptionWidget(): OptionWidget {
        // Passing this gives the checkbox the option it belongs to.
        return OptionWidgetCheckBox(
            this
        )
    }

    override fun getLabelText(): String {
        return Strings.SimpleFlags()
    }

    override fun getButtonText(): String {
        return ""
    }

    override fun isChecked(): Boolean {
        return Settings.simpleFlags
    }
}
