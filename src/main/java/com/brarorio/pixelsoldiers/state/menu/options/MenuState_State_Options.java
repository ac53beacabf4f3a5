/*
 * Builds the menu's options screen: on init it creates a GameOptionsTable that fills its parent
 * and gives it to the menu state as a new stage. Back, update and render do nothing in this state.
 */
package com.brarorio.pixelsoldiers.state.menu.options;

import com.brarorio.pixelsoldiers.state.game.menu.optiontables.GameOptionsTable;
import com.brarorio.pixelsoldiers.state.menu.MenuState;
import com.brarorio.pixelsoldiers.state.menu.MenuState_State;

public class MenuState_State_Options extends MenuState_State {

    public MenuState_State_Options(MenuState menuState_in) {
        super(menuState_in);
    }

    @Override
    public void init() {
        GameOptionsTable gameOptionsTable = new GameOptionsTable();
        gameOptionsTable.setFillParent(true);
        menuState.addToNewStage(gameOptionsTable);
    }

    @Override
    public void backButtonPressed() {

    }


    @Override
    public void update(double dt) {

    }

    @Override
    public void render() {

    }
}
