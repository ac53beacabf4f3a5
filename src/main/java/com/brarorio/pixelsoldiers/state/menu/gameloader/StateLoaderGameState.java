/*
 * Queues a change to the game state by handing StateChanger an event that carries the chosen
 * options and names no target state.
 */
package com.brarorio.pixelsoldiers.state.menu.gameloader;

import com.brarorio.pixelsoldiers.state.StateChangeEvent;
import com.brarorio.pixelsoldiers.state.StateChanger;
import com.brarorio.pixelsoldiers.state.menu.optionschosen.OptionsChosenForGameState;

public class StateLoaderGameState {

    public void gotoGameState(OptionsChosenForGameState optionsChosenForGameState) {
        StateChanger.addStateChangeEvent((new StateChangeEvent(0, optionsChosenForGameState)));
    }
}
