/*
 * Button option whose label is the game version string and whose activation builds a
 * ChangeLogTable.
 */
package com.brarorio.pixelsoldiers.state.game.menu.options

import com.brarorio.pixelsoldiers.state.game.menu.options.tableadder.OptionWidget
import com.brarorio.pixelsoldiers.state.game.menu.options.tableadder.OptionWidgetButton
import com.brarorio.pixelsoldiers.state.menu.ChangeLogTable
import com.brarorio.pixelsoldiers.state.versionoverlay.VersionString
import com.brarorio.pixelsoldiers.xml.strings.Strings

class GameMenuOptionChangeLog : GameMenuOption() {

    override fun activateOption(activationCode: Int) {
        // The table is constructed and not stored, and each press builds a new one.
        ChangeLogTable()
    }

    override fun newOptionWidget(): OptionWidget {
        return OptionWidgetButton()
    }

    override fun getLabelText(): String {
        // Prefixing an empty string makes the label a String whatever getText returns.
        return "" + VersionString().getText()
    }

    override fun getButtonText(): String {
        return Strings.Check()
    }

    override fun isChecked(): Boolean {
        return false
    }
}
