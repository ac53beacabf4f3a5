/*
 * First sub-state of an AI turn: it sets the camera zoom on entry and then moves straight on to AI
 * turn state 3.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.brarorio.pixelsoldiers.GameJP;

public class GameState_State_AiTurn_StartTurn {

    GameState gameState;
    private final GameState_State_AiTurn gameState_state_aiTurn;

    GameState_State_AiTurn_StartTurn(GameState_State_AiTurn gameState_state_aiTurn) {
        this.gameState_state_aiTurn = gameState_state_aiTurn;
        this.gameState = gameState_state_aiTurn.gameState;
    }

    void initStartTurnState() {
        makeCertainZoomIsCorrect();
    }

    /**
     * Forces zoom 2.5 only in normal play, so the debug AI-plays-all view keeps whatever zoom the
     * user chose.
     */
    private void makeCertainZoomIsCorrect() {
        if (!GameJP.getDebugJP().isAiPlaysAll()) {
            gameState.gameStateRender.setCamZoom(2.5f);
        }
    }

    /**
     * Ignores delta and the elapsed time, so the state lasts a single update before handing over
     * to state 3.
     */
    void update(double delta) {
        gameState_state_aiTurn.changeState(3);
    }


    public void exit() {

    }
}
