package com.brarorio.pixelsoldiers.state.menu.sandbox.filter;

import com.brarorio.pixelsoldiers.state.menu.sandbox.MenuState_State_Sandbox;

/**
 * This class holds the code that is called when the button is pressed.
 */
class NationFilterEvent
{
    private MenuState_State_Sandbox sandbox;
    private int team1Or2;

    NationFilterEvent(MenuState_State_Sandbox sandbox, int team1Or2)
    {
        this.sandbox = sandbox;
        this.team1Or2 = team1Or2;
    }

    /**
     * Rebuilds the sandbox unit list for the stored team with the given filter, passing false
     * through unchanged.
     */
    void buttonClickEvent(Filter filter)
    {
        this.sandbox.resetSandboxUnitsUi(this.team1Or2, filter, false);
    }
}
