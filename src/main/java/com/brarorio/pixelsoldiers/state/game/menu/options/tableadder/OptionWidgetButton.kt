/*
 * Shows a menu option as a caption plus one plain text button. setText changes the button's text,
 * and clicks on the button trigger the option's event 0.
 */
package com.brarorio.pixelsoldiers.state.game.menu.options.tableadder

import com.brarorio.operational.ui.TableOp
import com.brarorio.operational.ui.buttons.OpButton
import com.brarorio.pixelsoldiers.state.game.menu.options.GameMenuOption

class OptionWidgetButton : OptionWidget() {

    override fun setText(text: String){
        button.setText(text)
    }

    val button: OpButton

    init {
        button = OpButton("")
    }

    override fun addToTable(table: TableOp, gameMenuOption: GameMenuOption) {
        val optionToTable = OptionToTable()
        optionToTable.addLeftLabelToTable(table,gameMenuOption)
        // opButtonSize comes from OptionWidget and is not changed in this class.
        optionToTable.addSingleWidgetToTable(table, gameMenuOption, button, opButtonSize)
    }


}
