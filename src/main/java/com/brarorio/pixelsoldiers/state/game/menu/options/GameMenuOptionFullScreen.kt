/*
 * Checkbox option that toggles fullscreen in SettingsVideo. It then asks the platform handler to
 * reapply the desktop video mode, passing a callback that refreshes the options table.
 */
package com.brarorio.pixelsoldiers.state.game.menu.options

import com.brarorio.pixelsoldiers.GameJP
import com.brarorio.pixelsoldiers.settings.SettingsVideo
import com.brarorio.pixelsoldiers.state.game.menu.options.tableadder.OptionWidget
import com.brarorio.pixelsoldiers.state.game.menu.options.tableadder.OptionWidgetCheckBox
import com.brarorio.pixelsoldiers.state.game.menu.optiontables.GameOptionsTable
import com.brarorio.pixelsoldiers.xml.strings.Strings

class GameMenuOptionFullScreen(val gameOptionsTable: GameOptionsTable) : GameMenuOption() {

    override fun activateOption(activationCode: Int) {
        // The flag is flipped first, so the new value is already stored when the refresh call is
        // made.
        SettingsVideo.isFullscreenEnabled = !SettingsVideo.isFullscreenEnabled
        // The table refresh is handed over as a callback, so the handler decides when it runs.
        GameJP.getPlatformHandler().refreshDesktopVideo(true) { gameOptionsTable.refresh() }
    }

    override fun newOptionWidget(): OptionWidget {
        return OptionWidgetCheckBox(
            this
        )
    }

    override fun getLabelText(): String {
        return Strings.Fullscreen()
    }

    override fun getButtonText(): String {
        return ""
    }

    override fun isChecked(): Boolean {
        return SettingsVideo.isFullscreenEnabled
    }
}
