/*
 * Button option with a fixed, untranslated "Debug" label that builds a DebugInfoTable on every
 * activation.
 */
package com.brarorio.pixelsoldiers.state.game.menu.options

import com.brarorio.pixelsoldiers.state.game.menu.options.tableadder.OptionWidget
import com.brarorio.pixelsoldiers.state.game.menu.options.tableadder.OptionWidgetButton
import com.brarorio.pixelsoldiers.state.menu.DebugInfoTable
import com.brarorio.pixelsoldiers.xml.strings.Strings

class GameMenuOptionDebugStats : GameMenuOption() {

    override fun activateOption(activationCode: Int) {
        // Only construction happens here; the instance is not stored, so nothing in this class
        // reuses or closes it.
        DebugInfoTable()
    }

    override fun newOptionWidget(): OptionWidget {
        return OptionWidgetButton()
    }

    override fun getLabelText(): String {
        return "Debug"
    }

    override fun getButtonText(): String {
        return Strings.Check()
    }

    override fun isChecked(): Boolean {
        return false
    }
}
