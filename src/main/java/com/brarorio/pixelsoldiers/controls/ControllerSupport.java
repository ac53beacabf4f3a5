package com.brarorio.pixelsoldiers.controls;

/**
 * Hooks for game controllers, called when a screen that could take controller input is entered.
 */
public class ControllerSupport {

    /**
     * Called when the menu is entered. The build has no controller backend (no gdx-controllers),
     * so there is no controller listener to hand to the menu.
     */
    public static void ControllerSupportToMenuState() {
    }
}
