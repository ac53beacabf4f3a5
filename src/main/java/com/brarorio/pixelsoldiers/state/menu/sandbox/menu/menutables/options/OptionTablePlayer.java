/*
 * Builds the players option panel, whose arrows adjust the shared count of human players by -1 for
 * the left arrow and by 1 for any other press, then show the count again.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.options;

import com.brarorio.pixelsoldiers.state.menu.optionschosen.OptionsChosen_Sandbox_Op;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

class OptionTablePlayer {

    static TableSingleOption getNewTable(final OptionsChosen_Sandbox_Op options){
        TableSingleOption table = new TableSingleOption(options, Strings.players());
        table.label.setText(getText(options));
        table.setEvent(new TableSingleOptionEvent() {
            @Override
            public void pressed(int buttonPressed, TableSingleOption optionTable, OptionsChosen_Sandbox_Op options) {
                if(buttonPressed == TableSingleOption.PRESSED_LEFT) {
                    options.adjustHumanPlayers(-1);
                }else{
                    options.adjustHumanPlayers(1);
                }
                optionTable.label.setText(OptionTablePlayer.getText(options));
            }
        });
        return table;
    }

    private static String getText(final OptionsChosen_Sandbox_Op options){
        // Pads the count with one space on each side, so a count of 2 shows as " 2 ".
        return " " + options.getHumanPlayers() + " ";
    }

}
