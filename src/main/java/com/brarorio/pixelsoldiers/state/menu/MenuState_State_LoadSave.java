/*
 * Load/save screen for the current country's campaign: init puts the table's stack into this
 * screen's stack, render and update do nothing, and the back button returns to mode 1, the country
 * screen.
 */
package com.brarorio.pixelsoldiers.state.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.pixelsoldiers.assets.Assets;

public class MenuState_State_LoadSave extends MenuState_State {

    MenuState_State_LoadSave_Table table;
    Table tableContainer;

    public MenuState_State_LoadSave(MenuState menuState) {
        super(menuState);
    }

    @Override
    public void init() {
        tableContainer = new Table(Assets.skin);
        table = new MenuState_State_LoadSave_Table(menuState);

        getStack().add(table.tableStack);
    }

    @Override
    public void render() {

    }

    @Override
    public void update(double deltaTime) {

    }

    @Override
    public void backButtonPressed() {
        menuState.menu_state_machine.changeState(1);
    }
}
