/*
 * Button option labelled Credits that builds a Credits_Table each time it is activated, ignoring
 * the activation code.
 */
package com.brarorio.pixelsoldiers.state.game.menu.options

import com.brarorio.pixelsoldiers.state.game.menu.options.tableadder.OptionWidget
import com.brarorio.pixelsoldiers.state.game.menu.options.tableadder.OptionWidgetButton
import com.brarorio.pixelsoldiers.state.menu.credits.Credits_Table
import com.brarorio.pixelsoldiers.xml.strings.Strings

class GameMenuOptionCredits : GameMenuOption() {

    override fun activateOption(activationCode: Int) {
        // Constructing the table is the whole action; no reference is kept.
        Credits_Table()
    }

    override fun newOptionWidget(): OptionWidget {
        return OptionWidgetButton()
    }

    override fun getLabelText(): String {
        return Strings.Credits()
    }

    override fun getButtonText(): String {
        return Strings.Check()
    }

    /**
     * Button options have no checked state.
     */
    override fun isChecked(): Boolean {
        return false
    }
}
