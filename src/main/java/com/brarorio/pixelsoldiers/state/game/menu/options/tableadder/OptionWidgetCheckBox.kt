/*
 * Shows a menu option as a caption plus a small button styled as a check box. Its checked state is
 * copied from the option when the widget is built. Clicks on it then trigger the option's event 0
 * through OptionToTable.
 */
package com.brarorio.pixelsoldiers.state.game.menu.options.tableadder

import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.brarorio.operational.ui.TableOp
import com.brarorio.operational.ui.buttons.OpButton
import com.brarorio.operational.ui.buttons.size.OpButtonSize
import com.brarorio.pixelsoldiers.assets.style.Styles
import com.brarorio.pixelsoldiers.state.game.menu.options.GameMenuOption

class OptionWidgetCheckBox(gameMenuOption: GameMenuOption) : OptionWidget() {

    val button: OpButton

    override fun setText(text: String){
        button.setText(text)
    }

    init {
        // This is set in init, before addToTable can run, so the check box is added at the small
        // size instead of the one OptionWidget provides.
        opButtonSize = OpButtonSize.opButtonSizeSmall
        button = OpButton("")
        button.setStyle(Styles.textButtonStyles.getTextButtonStyleCheckBox() as Button.ButtonStyle)
        // This is read once here, and nothing in this class updates it afterwards.
        button.isChecked = gameMenuOption.isChecked
    }

    override fun addToTable(table: TableOp, gameMenuOption: GameMenuOption) {
        val optionToTable = OptionToTable()
        optionToTable.addLeftLabelToTable(table,gameMenuOption)
        optionToTable.addSingleWidgetToTable(table,gameMenuOption,button, opButtonSize)
    }
}
