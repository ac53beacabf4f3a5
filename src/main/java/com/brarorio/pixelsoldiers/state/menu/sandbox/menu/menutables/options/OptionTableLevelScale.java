/*
 * Builds the unit size option panel, whose arrows call incrementLevelScale with -1 or 1 on the
 * shared options and then refresh the label from the scale as stored after that call.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.options;

import com.brarorio.pixelsoldiers.state.menu.optionschosen.OptionsChosen_Sandbox_Op;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

class OptionTableLevelScale {

    static TableSingleOption getNewTable(final OptionsChosen_Sandbox_Op options){
        TableSingleOption table = new TableSingleOption(options, Strings.unitSize());
        table.label.setText(getText(options));
        table.setEvent(new TableSingleOptionEvent() {
            @Override
            public void pressed(int buttonPressed, TableSingleOption optionTable, OptionsChosen_Sandbox_Op options) {
                if(buttonPressed == TableSingleOption.PRESSED_LEFT) {
                    options.incrementLevelScale(-1);
                }else{
                    options.incrementLevelScale(1);
                }
                optionTable.label.setText(OptionTableLevelScale.getText(options));
            }
        });
        return table;
    }

    private static String getText(final OptionsChosen_Sandbox_Op options){
        // Only a scale of exactly 0 shows Battalion with (600) on a second line; every other
        // value, negative ones included, shows Company with (100).
        if(options.getLevelScale() == 0) return Strings.Battalion() + "\n" + "(" + 600 + ")";
        return Strings.Company() + "\n" + "(" + 100 + ")";
    }

}
