/*
 * Builds the difficulty option panel, whose arrows step the shared difficulty setting down or up
 * by one and then show its text again. The label is filled once at creation and again after each
 * press, each time from getDifficultyChosenString, so the shown text follows whatever value the
 * difficulty object keeps after adjustDifficulty.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.options;

import com.brarorio.pixelsoldiers.state.menu.optionschosen.OptionsChosen_Sandbox_Op;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

class OptionTableDifficulty {

    static TableSingleOption getNewTable(final OptionsChosen_Sandbox_Op options){
        TableSingleOption table = new TableSingleOption(options, Strings.difficulty());
        table.label.setText(getText(options));
        table.setEvent(new TableSingleOptionEvent() {
            @Override
            public void pressed(int buttonPressed, TableSingleOption optionTable, OptionsChosen_Sandbox_Op options) {
                if(buttonPressed == TableSingleOption.PRESSED_LEFT) {
                    options.difficulty.adjustDifficulty(-1);
                }else{
                    options.difficulty.adjustDifficulty(1);
                }
                optionTable.label.setText(OptionTableDifficulty.getText(options));
            }
        });
        return table;
    }

    private static String getText(final OptionsChosen_Sandbox_Op options){
        return options.difficulty.getDifficultyChosenString();
    }
}
