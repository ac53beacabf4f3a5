package com.brarorio.pixelsoldiers.state.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

/**
 * Polled once a frame before the menu stage acts. The Android back key, which the menu catches,
 * works as the current screen's back button.
 */
class MenuStateInput {
    private final MenuState menuState;

    MenuStateInput(MenuState menuState) {
        this.menuState = menuState;
    }

    public void update() {
        // The menu still renders under a fade or a message box, which own the input then.
        if (menuState.stateManager.isMessageBoxActive() || menuState.stateManager.isFadeActive()) {
            return;
        }
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            menuState.menu_state_machine.backButtonPressed();
        }
    }
}
