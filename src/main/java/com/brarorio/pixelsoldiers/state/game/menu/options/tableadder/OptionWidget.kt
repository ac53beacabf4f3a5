package com.brarorio.pixelsoldiers.state.game.menu.options.tableadder

import com.brarorio.operational.ui.TableOp
import com.brarorio.operational.ui.buttons.size.OpButtonSize
import com.brarorio.pixelsoldiers.state.game.menu.options.GameMenuOption

/**
 * The control shown for one option row. GameMenuOption sets its text and adds it to the table.
 */
abstract class OptionWidget {

    /**
     * Size of the option's widget, 180 by 75 unless a subclass sets another.
     */
    var opButtonSize = OpButtonSize(OPTION_BUTTONS_W, OPTION_BUTTONS_H)

    abstract fun setText(text: String)

    abstract fun addToTable(table: TableOp, gameMenuOption: GameMenuOption)
}
