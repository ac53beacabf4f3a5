/*
 * Left/right menu option that cycles the camera click setting held in Settings.cam. The button
 * text is read from that setting, so it follows each step.
 */
package com.brarorio.pixelsoldiers.state.game.menu.options

import com.brarorio.pixelsoldiers.settings.Settings
import com.brarorio.pixelsoldiers.state.game.menu.options.tableadder.OptionWidget
import com.brarorio.pixelsoldiers.state.game.menu.options.tableadder.OptionWidgetLeftRight
import com.brarorio.pixelsoldiers.xml.strings.Strings

class GameMenuOptionCam : GameMenuOption() {

    // 1 steps to the next option, 2 to the previous one
    override fun activateOption(activationCode: Int) {
        // Any other code is a no-op.
        when (activationCode) {
            1 -> Settings.cam.nextOption()
            2 -> Settings.cam.previousOption()
        }
    }

    override fun newOptionWidget(): OptionWidget {
        return OptionWidgetLeftRight()
    }

    override fun getLabelText(): String {
        return Strings.CamClickOption()
    }

    /**
     * A left/right option has no checked state, so this is always false.
     */
    override fun isChecked(): Boolean {
        return false
    }

    override fun getButtonText(): String {
        return Settings.cam.getText()
    }
}
