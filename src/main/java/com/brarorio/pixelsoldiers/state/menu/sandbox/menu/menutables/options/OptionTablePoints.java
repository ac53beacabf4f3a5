/*
 * Builds a points option panel for one player. The same factory serves both players: the player
 * number is captured by the handler and passed both to adjustPoints with a step of -1 or 1 and to
 * getPointsChosenText when the label is refreshed.
 */
package com.brarorio.pixelsoldiers.state.menu.sandbox.menu.menutables.options;

import com.brarorio.pixelsoldiers.state.menu.optionschosen.OptionsChosen_Sandbox_Op;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

class OptionTablePoints {

    static TableSingleOption getNewTable(final OptionsChosen_Sandbox_Op options, final int player){
        // Only player 1 gets the player one title; any other number, 2 included, gets the player
        // two title, while the number itself is still passed on unchanged.
        String title = player == 1 ? Strings.playerOne() + " " + Strings.Points() : Strings.playerTwo() + " " + Strings.Points();
        TableSingleOption table = new TableSingleOption(options, title);
        table.label.setText(getText(options, player));
        table.setEvent(new TableSingleOptionEvent() {
            @Override
            public void pressed(int buttonPressed, TableSingleOption optionTable, OptionsChosen_Sandbox_Op options) {
                if(buttonPressed == TableSingleOption.PRESSED_LEFT) {
                    options.points.adjustPoints(-1, player);
                }else{
                    options.points.adjustPoints(1, player);
                }
                optionTable.label.setText(OptionTablePoints.getText(options, player));
            }
        });
        return table;
    }

    private static String getText(final OptionsChosen_Sandbox_Op options, int player){
        return options.points.getPointsChosenText(player);
    }

}
