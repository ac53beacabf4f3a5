/*
 * Button option whose label is the current player name from Settings. Activating it opens an input
 * box for editing the name through PlayerNameGrabber.
 */
package com.brarorio.pixelsoldiers.state.game.menu.options

import com.brarorio.pixelsoldiers.settings.Settings
import com.brarorio.pixelsoldiers.state.game.menu.options.tableadder.OptionWidget
import com.brarorio.pixelsoldiers.state.game.menu.options.tableadder.OptionWidgetButton
import com.brarorio.pixelsoldiers.uihelpers.PlayerNameGrabber
import com.brarorio.pixelsoldiers.xml.strings.Strings

class GameMenuOptionNameChange : GameMenuOption() {

    override fun activateOption(activationCode: Int) {
        // A new grabber is made for each press, and the option keeps no reference to it.
        val playerNameGrabber = PlayerNameGrabber()
        playerNameGrabber.createEditPlayerNameInputBox()
    }

    override fun newOptionWidget(): OptionWidget {
        return OptionWidgetButton()
    }

    override fun getLabelText(): String {
        // The name is read on every call, so the label shows a new name once Settings holds it.
        return Settings.getPlayerName()
    }

    override fun getButtonText(): String {
        return Strings.ChangeNameOptionButtonText()
    }

    override fun isChecked(): Boolean {
        return false
    }
}
