/*
 * Holds the menu's choices for starting a game. These are a sandbox option set, built with a fresh
 * LevelOrderList and a LevelBuildEventsNull, and whether the game is new.
 */
package com.brarorio.pixelsoldiers.state.menu.optionschosen;

import com.brarorio.pixelsoldiers.xml.levelXml.LevelOrderList;

public class OptionsChosenForGameState {

    public OptionsChosen_Sandbox_Op sandboxOpOptions = new OptionsChosen_Sandbox_Op(new LevelOrderList(), new LevelBuildEventsNull());
    public boolean isNewGame;

    public OptionsChosenForGameState() {
        isNewGame = false;
    }

    public OptionsChosenForGameState(boolean isNewGame) {
        this.isNewGame = isNewGame;
    }
}
