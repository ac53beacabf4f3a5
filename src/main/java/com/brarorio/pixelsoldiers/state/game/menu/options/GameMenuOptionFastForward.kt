/*
 * Left/right menu option that steps the game speed held in Settings.gameSpeed forward or back. The
 * setting's current text is used as the button label.
 */
package com.brarorio.pixelsoldiers.state.game.menu.options

import com.brarorio.pixelsoldiers.settings.Settings
import com.brarorio.pixelsoldiers.state.game.menu.options.tableadder.OptionWidget
import com.brarorio.pixelsoldiers.state.game.menu.options.tableadder.OptionWidgetLeftRight
import com.brarorio.pixelsoldiers.xml.strings.Strings

class GameMenuOptionFastForward : GameMenuOption() {

    // 1 steps to the next option, 2 to the previous one
    override fun activateOption(activationCode: Int) {
        // Codes other than 1 and 2 change nothing.
        when (activationCode) {
            1 -> Settings.gameSpeed.nextOption()
            2 -> Settings.gameSpeed.previousOption()
        }
    }

    override fun newOptionWidget(): OptionWidget {
        return OptionWidgetLeftRight()
    }

    override fun getLabelText(): String {
        return Strings.GameSpeed()
    }

    override fun isChecked(): Boolean {
        return false
    }

    /**
     * The text is read fresh on each call, so the label follows every step made by activateOption.
     */
    override fun getButtonText(): String {
        return Settings.gameSpeed.getText()
    }
}
