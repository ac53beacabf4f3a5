/*
 * Drives which menu screen is shown: an integer mode picks one MenuState_State subclass, and
 * update, render and backButtonPressed forward to that current screen once one exists. changeState
 * clears the shared MenuStateStage, builds a fresh screen object, runs its init, adds its stack
 * (if any) to the stage and then asks MenuState to re-register input from its stages. Only the
 * current and previous mode numbers are kept, so going back reaches one step behind.
 */
package com.brarorio.pixelsoldiers.state.menu;

import com.brarorio.pixelsoldiers.state.menu.campaign.MenuState_State_CampaignSelect;
import com.brarorio.pixelsoldiers.state.menu.countryselect.MenuState_State_Country;
import com.brarorio.pixelsoldiers.state.menu.options.MenuState_State_Options;
import com.brarorio.pixelsoldiers.state.menu.sandbox.MenuState_State_Sandbox;

public class MenuState_Machine {
    private MenuState menuState;
    private MenuState_State menuState_state_current;
    /**
     * Both start at -1, so until changeState first runs there is no current screen and
     * goToPreviousState does nothing.
     */
    private int modeCurr = -1;
    private int modePrev = -1;

    public MenuState_Machine (MenuState menuState) {
        this.menuState = menuState;
    }

    public void update(double deltaTime) {
        if (menuState_state_current != null)
            menuState_state_current.update(deltaTime);
    }

    public void backButtonPressed() {
        if (menuState_state_current != null)
            menuState_state_current.backButtonPressed();
    }

    public void render() {
        // The shared stage is drawn before the current screen's own rendering.
        menuState.menuStateStage.render();

        if (menuState_state_current != null)
            menuState_state_current.render();
    }

    public void goToPreviousState() {
        if (modePrev != -1)
            changeState(modePrev);
    }

    public void changeState(int mode) {
        // Requesting the mode already shown returns early, keeping the existing screen object and
        // the previous mode untouched.
        if (modeCurr == mode)
            return;
        
        // Since the previous mode is overwritten here, going back from 4 to 1 and then going back
        // again returns to 4, not further.
        modePrev = modeCurr;
        modeCurr = mode;

        MenuStateStage menuStateStage = menuState.menuStateStage;
        menuStateStage.clear();

        // Any unknown mode falls back to the start screen
        switch (mode) {
            case 10:
                menuState_state_current = new MenuState_State_CampaignSelect(menuState);
                break;
            case 2:
                menuState_state_current = new MenuState_State_LoadSave(menuState);
                break;
            case 1:
                menuState_state_current = new MenuState_State_Country(menuState);
                break;
            case 4:
                menuState_state_current = new MenuState_State_SingleBattle(menuState);
                break;
            case 5:
                menuState_state_current = new MenuState_State_Difficulty(menuState);
                break;
            case 6:
                menuState_state_current = new MenuState_State_Sandbox(menuState);
                break;
            case 11:
                menuState_state_current = new MenuState_State_Options(menuState);
                break;
            default:
                menuState_state_current = new MenuState_State_Start(menuState);
        }

        // init runs before the stack is added, so the stack already holds the screen's widgets
        // when it reaches the stage.
        menuState_state_current.init();
        if (menuState_state_current.getStack() != null)
            menuStateStage.addToOldStage(menuState_state_current.getStack());
        menuState.addInputsFromStages();
    }

    public int getMode() {
        return modeCurr;
    }

}
