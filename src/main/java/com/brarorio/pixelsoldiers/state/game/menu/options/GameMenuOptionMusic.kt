/*
 * Checkbox option that flips the enabled flag of Settings.musicSetting on every activation. It
 * reports the same flag as its checked state.
 */
package com.brarorio.pixelsoldiers.state.game.menu.options

import com.brarorio.pixelsoldiers.settings.Settings
import com.brarorio.pixelsoldiers.state.game.menu.options.tableadder.OptionWidget
import com.brarorio.pixelsoldiers.state.game.menu.options.tableadder.OptionWidgetCheckBox
import com.brarorio.pixelsoldiers.xml.strings.Strings

class GameMenuOptionMusic : GameMenuOption() {

    override fun activateOption(activationCode: Int) {
        // Only the flag changes in this method; no playback call is made here.
        Settings.musicSetting.enabled = !Settings.musicSetting.enabled
    }

    override fun newOptionWidget(): OptionWidget {
        return OptionWidgetCheckBox(
            this
        )
    }

    override fun getLabelText(): String {
        return Strings.Music()
    }

    override fun getButtonText(): String {
        return ""
    }

    override fun isChecked(): Boolean {
        return Settings.musicSetting.enabled
    }
}
