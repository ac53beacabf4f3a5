/*
 * Difficulty screen: init builds the difficulty button table and places its stack inside this
 * screen's stack, render and update do nothing, and the back button returns to mode 2, the
 * load/save screen.
 */
package com.brarorio.pixelsoldiers.state.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.pixelsoldiers.assets.Assets;

/**
 * Select the difficulty before loading a new game
 */
public class MenuState_State_Difficulty extends MenuState_State {

    MenuState_State_Difficulty_Table table;
    Table tableContainer;

    public MenuState_State_Difficulty(MenuState menuState) {
        super(menuState);
    }

    @Override
    public void init() {
        tableContainer = new Table(Assets.skin);
        table = new MenuState_State_Difficulty_Table(menuState);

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
        menuState.menu_state_machine.changeState(2);
    }

}
