/*
 * Shows a menu option as a caption plus a selector: a wrapped, centered label placed between small
 * left and right arrow buttons. setText changes the center label, and the arrows trigger the
 * option's events 2 and 1.
 */
package com.brarorio.pixelsoldiers.state.game.menu.options.tableadder

import com.badlogic.gdx.utils.Align
import com.brarorio.operational.ui.OpLabel
import com.brarorio.operational.ui.TableOp
import com.brarorio.operational.ui.buttons.size.OpButtonSize
import com.brarorio.pixelsoldiers.state.game.menu.options.GameMenuOption

class OptionWidgetLeftRight : OptionWidget() {

    val label: OpLabel

    override fun setText(text: String) {
        label.setText(text)
    }

    init {
        label = OpLabel("")
        label.setWrap(true)
        label.setAlignment(Align.center)
    }


    override fun addToTable(table: TableOp, gameMenuOption: GameMenuOption) {
        val optionToTable = OptionToTable()
        optionToTable.addLeftLabelToTable(table,gameMenuOption)
        // The arrows are given the small size here, and OptionToTable gives the center label the
        // normal size.
        optionToTable.addLeftRightSelectWidgetToTable(table,gameMenuOption,label,OpButtonSize.opButtonSizeSmall)
    }

}
