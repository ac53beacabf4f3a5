/*
 * AI turn sub-state that runs the turn-start camera zoom during a short thinking pause, then moves
 * the AI turn to state 1. The start time lives on the parent AI turn state, so init must run
 * before update reads it.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.brarorio.pixelsoldiers.GameJP;

public class GameState_State_AiTurn_ThinkingAndZoom {

    GameState gameState;

    private GameState_State_AiTurn gameState_state_aiTurn;

    GameState_State_AiTurn_ThinkingAndZoom(GameState_State_AiTurn gameState_state_aiTurn) {
        this.gameState_state_aiTurn = gameState_state_aiTurn;
        this.gameState = gameState_state_aiTurn.gameState;
    }

    void initAiThinkingMessageState(GameState gameState) {
        // Records the entry time on the parent's shared field, which the update compares against
        // the running state time.
        gameState_state_aiTurn.startTime = gameState.stateTime;

        //Cam Zoom
        gameState.gameStateRender.turnStartZoomCamHelper.newZoom();
    }

    void updateAiThinkingMessageState(double delta) {
        gameState.gameStateRender.turnStartZoomCamHelper.aiTurnZoomUpdate(true);

        // Leaves after more than 0.3 seconds of state time, or at once when either debug flag is
        // set; the zoom is finalised before the state changes.
        if (gameState_state_aiTurn.startTime + 0.3f < gameState.stateTime
                || GameJP.getDebugJP().isAiPlaysAll()
                || GameJP.getDebugJP().isSkipAiThinking()) {

            //Cam Zoom
            gameState.gameStateRender.turnStartZoomCamHelper.aiTurnZoomUpdateEnd();

            gameState_state_aiTurn.changeState(1);
        }
    }


    public void exit() {

    }
}
