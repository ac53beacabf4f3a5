/*
 * Runs the in-game pause menu as a game state. On entry it resets the camera and fling input,
 * builds the main and options panels plus a dark full-screen backdrop, fills in the turn label and
 * shows the main panel. setMode swaps which panel sits on the inherited stack over the backdrop,
 * and the resume and end-turn buttons leave the menu through the back-to-game mode. Each update
 * keeps the end-turn button in step with the world.
 */
package com.brarorio.pixelsoldiers.state.game.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.state.game.GameState_State;
import com.brarorio.pixelsoldiers.state.game.menu.optiontables.GameOptionsTable;
import com.brarorio.pixelsoldiers.xml.strings.Strings;

public class GameState_State_Menu extends GameState_State {

    /**
     * These are the mode values accepted by setMode; any other value leaves only the backdrop on
     * the stack.
     */
    public static final int MODE_MAIN = 0;
    public static final int MODE_OPTIONS = 1;
    public static final int MODE_BACK_TO_GAME = 2;

    public GameState_State_Menu_TableMain gameStateState_Menu_menuMainTable;
    public GameOptionsTable gameOptionsTable;

    int mode;

    private Table tableDarkBackground;

    public GameState_State_Menu(GameState gameState) {
        super(gameState);
    }

    @Override
    public void init() {
        SortingOffice.getInstance().addSingleInstancePostBox(new GameStateMenuPostBox(this));

        gameState.gameStateRender.centreCamHelper.centreCamOnReset();
        gameState.gameStateInput.flingReset();


        gameStateState_Menu_menuMainTable = new GameState_State_Menu_TableMain(this);
        gameOptionsTable = new GameOptionsTable();
        tableDarkBackground = new Table(Assets.skin);
        tableDarkBackground.setFillParent(true);
        Image darkBlackBackground = new Image(Assets.darkBackGround);

        tableDarkBackground.add(darkBlackBackground).fill().expand();

        // Turn limits of 1000 or more are shown as "--" instead of a number, e.g. on turn 3 the
        // label ends in "3 of --".
        int numTurns = gameState.gameWorld.level.getVictoryCondition().getNumTurns();
        int currTurn = gameState.gameWorld.getTurnManager().getCurrTurn();
        if (numTurns >= 1000) {
            gameStateState_Menu_menuMainTable.setTurnLabelText(Strings.Turn()+ " " + currTurn + " of --");
        } else {
            gameStateState_Menu_menuMainTable.setTurnLabelText(Strings.Turn() + " " + currTurn + " of " + numTurns);
        }
        // The main table must already exist here, since setMode puts its container on the stack.
        setMode(MODE_MAIN);
    }

    @Override
    public void update(double delta) {
        gameStateState_Menu_menuMainTable.updateNextTurnButton();
    }

    public void setMode(int mode) {
        this.mode = mode;
        stack.clear();
        stack.add(tableDarkBackground);


        switch (mode) {
            case MODE_MAIN:
                stack.add(gameStateState_Menu_menuMainTable.tableContainer);
                break;
            case MODE_OPTIONS:
                stack.add(gameOptionsTable);
                break;
            case MODE_BACK_TO_GAME:
                // The stack is cleared again so the backdrop added above does not stay, then
                // control returns to the previous game mode.
                stack.clear();
                gameState.changeModePrevious();
                break;
        }
    }

    @Override
    public void render() {

    }

    @Override
    public void exit() {

    }
}
