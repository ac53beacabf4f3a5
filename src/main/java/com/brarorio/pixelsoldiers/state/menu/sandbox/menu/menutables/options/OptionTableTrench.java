/*
 * Builds the in-game trenching option panel on the shared options, with the label read from the
 * trench setting's getString at creation and after each press.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.options;

import com.brarorio.pixelsoldiers.state.menu.optionschosen.OptionsChosen_Sandbox_Op;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

class OptionTableTrench {

    static TableSingleOption getNewTable(final OptionsChosen_Sandbox_Op options){
        TableSingleOption table = new TableSingleOption(options, Strings.InGameTrenching());
        table.label.setText(getText(options));
        table.setEvent(new TableSingleOptionEvent() {
            @Override
            public void pressed(int buttonPressed, TableSingleOption optionTable, OptionsChosen_Sandbox_Op options) {
                // Both arrows call change, so either side moves the setting in the same way; the
                // label is then rewritten from getString.
                if(buttonPressed == TableSingleOption.PRESSED_LEFT) {
                    options.trench.change();
                }else{
                    options.trench.change();
                }
                optionTable.label.setText(OptionTableTrench.getText(options));
            }
        });
        return table;
    }

    private static String getText(final OptionsChosen_Sandbox_Op options){
        return options.trench.getString();
    }

}
