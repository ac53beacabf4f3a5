/*
 * Builds the turns option panel, which steps the shared turn setting by -1 or 1 on each arrow
 * press and then shows getNumTurnsOptionText again.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.options;

import com.brarorio.pixelsoldiers.state.menu.optionschosen.OptionsChosen_Sandbox_Op;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

class OptionTableTurns {

    static TableSingleOption getNewTable(final OptionsChosen_Sandbox_Op options){
        TableSingleOption table = new TableSingleOption(options, Strings.Turns());
        table.label.setText(getText(options));
        // chosenOptions is the same object as options, because the panel passes back the options
        // object it was constructed with.
        table.setEvent((buttonPressed, optionTable, chosenOptions) -> {
            if (buttonPressed == TableSingleOption.PRESSED_LEFT) {
                chosenOptions.turns.adjustTurns(-1);
            } else {
                chosenOptions.turns.adjustTurns(1);
            }
            optionTable.label.setText(OptionTableTurns.getText(chosenOptions));
        });
        return table;
    }

    private static String getText(final OptionsChosen_Sandbox_Op options){
        return options.turns.getNumTurnsOptionText();
    }


}
