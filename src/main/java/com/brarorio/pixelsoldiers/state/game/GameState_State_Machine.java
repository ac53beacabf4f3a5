/*
 * Switches the game screen between its sub-states, which are chosen by integer codes. changeState
 * clears the stage, exits the old state, builds and initialises the new one, and rebuilds the
 * input multiplexer for that state. Code 13 is special: it adds a loading screen that updates and
 * renders after the current state, and the next change to any other code exits both. update and
 * render forward to whichever of the two states exist.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.badlogic.gdx.InputMultiplexer;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.state.game.air.GameState_State_Air;
import com.brarorio.pixelsoldiers.state.game.briefing.GameState_State_Briefing;
import com.brarorio.pixelsoldiers.state.game.casualtystats.GameState_State_CasualtyStats;
import com.brarorio.pixelsoldiers.state.game.menu.GameState_State_Menu;

public class GameState_State_Machine {
    GameState gameState;
    /**
     * Both codes start at -1, meaning none, so goToPreviousState does nothing until at least two
     * changes have happened.
     */
    private int modeCurr = -1;
    private int modePrev = -1;
    private GameState_State gameState_state_current;
    private GameState_State gameState_state_loading;

    public GameState_State_Machine(GameState gameState) {
        this.gameState = gameState;
    }

    public void update(double delta) {
        if (gameState_state_current != null)
            gameState_state_current.update(delta);

        if (gameState_state_loading != null)
            gameState_state_loading.update(delta);
    }

    private void exitCurrentState() {
        if (gameState_state_current != null)
            gameState_state_current.exit();
    }

    public void render() {
        if (gameState_state_current != null)
            gameState_state_current.render();
        if (gameState_state_loading != null)
            gameState_state_loading.render();
    }

    public void goToPreviousState() {
        if (modePrev != -1)
            changeState(modePrev, false);
    }

    /**
     * Requesting the code already current does nothing. The redirect from player control to the AI
     * turn happens after that check, and modePrev always records the code that was current before
     * the change.
     */
    public void changeState(int state, boolean keepCurrentVisuals) {
        if (modeCurr == state)
            return;

        state = preventPlayerControlInAiTurn(state);

        modePrev = modeCurr;
        modeCurr = state;

        GameStateStage gameStateStage = gameState.gameStateStage;
        InputMultiplexer inputMultiplexer = gameState.inputMultiplexer;

        // The stage is cleared before the new state's stack is added, unless the caller asks to
        // keep the current visuals; this also applies when switching to the loading screen.
        if (gameStateStage != null && keepCurrentVisuals == false) {
            gameStateStage.clear();
        }

        // Loading screen runs alongside the current state
        if (state == 13) {
            // The current state is neither exited nor replaced here, so it keeps updating and
            // rendering under the loading screen while modeCurr reads 13.
            gameState_state_loading = new GameState_State_LoadScreen(gameState);
            gameState_state_loading.init();
            return;
        }

        // The old state and any loading screen are exited before the new state is built, so their
        // exit code runs before the new state's init.
        exitCurrentState();
        if (gameState_state_loading != null) {
            gameState_state_loading.exit();
            gameState_state_loading = null;
        }

        //Change to required state
        switch (state) {
            case 0:
                gameState_state_current = new GameState_State_Menu(gameState);
                break;
            case 1:
                gameState_state_current = new GameState_State_PlayerControl(gameState);
                break;
            case 9:
                gameState_state_current = new GameState_State_Tutorial(gameState);
                break;
            case 2:
                gameState_state_current = new GameState_State_AttackInProgress(gameState);
                break;
            case 14:
                gameState_state_current = new GameState_State_2PlayerPass(gameState);
                break;
            case 20:
                gameState_state_current = new GameState_State_CasualtyStats(gameState);
                break;
            case 6:
                gameState_state_current = new GameState_State_TurnStartHumanPlayer(gameState);
                break;
            case 7:
                gameState_state_current = new GameState_State_Briefing(gameState);
                break;
            case 17:
                gameState_state_current = new GameState_State_RoutingMoves(gameState);
                break;
            case 16:
                gameState_state_current = new GameState_State_AiTurn(gameState);
                break;
            case 18:
                gameState_state_current = new GameState_State_Air(gameState);
                break;
            // Any code not listed here falls back to player control.
            default:
                gameState_state_current = new GameState_State_PlayerControl(gameState);
        }


        // Only the menu (code 0) goes on the new stage; every other state's stack is added to the
        // old stage.
        if (state == 0) {
            gameStateStage.addToNewStage(gameState_state_current.getStack());
        } else {
            gameStateStage.addToOldStage(gameState_state_current.getStack());
        }

        // init runs after the stack is on the stage, so a state can use its actors during init.
        gameState_state_current.init();

        // The multiplexer is emptied and refilled on every change, so no state keeps input
        // processors from the one before. Stages are added first and receive events before the
        // desktop input and the gesture detector.
        inputMultiplexer.clear();

        // In AI-plays-all mode every state gets full input, so the debug panel's buttons stay
        // usable throughout.
        if (GameJP.getDebugJP().isAiPlaysAll()) {
            gameStateStage.addInputsFromStages(inputMultiplexer);
            inputMultiplexer.addProcessor(gameState.gameStateInputDesktop);
            inputMultiplexer.addProcessor(gameState.gestureDetector);
        } else {
            switch (state) {
                case 1:
                    gameStateStage.addInputsFromStages(inputMultiplexer);
                    inputMultiplexer.addProcessor(gameState.gameStateInputDesktop);
                    inputMultiplexer.addProcessor(gameState.gestureDetector);
                    break;
                case 2:
                    // No input while an attack is in progress
                    break;
                case 0:
                case 9:
                    // Keys work in the menu and tutorial too (Esc back, Del to player control)
                    gameStateStage.addInputsFromStages(inputMultiplexer);
                    inputMultiplexer.addProcessor(gameState.gameStateInputDesktop);
                    break;
                // All other codes, including the AI turn (16) reached by redirect, get stage input
                // only, with no desktop keys or gestures.
                default:
                    gameStateStage.addInputsFromStages(inputMultiplexer);
            }
        }
    }

    // Player control requested outside a human turn becomes the AI turn state
    private int preventPlayerControlInAiTurn(int state) {
        if (state == 1 && !gameState.gameWorld.getTurnManager().isHumanTurn())
            return 16;

        return state;
    }

    public int getMode() {
        return modeCurr;
    }
}
