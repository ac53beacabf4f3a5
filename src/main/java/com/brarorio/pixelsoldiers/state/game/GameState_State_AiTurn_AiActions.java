package com.brarorio.pixelsoldiers.state.game;

import com.brarorio.pixelsoldiers.logic.attack.AttackLogicAir;

public class GameState_State_AiTurn_AiActions {

    GameState gameState;
    private final GameState_State_AiTurn gameState_state_aiTurn;

    GameState_State_AiTurn_AiActions(GameState_State_AiTurn gameState_state_aiTurn) {
        this.gameState_state_aiTurn = gameState_state_aiTurn;
        this.gameState = gameState_state_aiTurn.gameState;
    }

    void initAiActions() {

    }

    /**
     * An air-to-air attack the commander has just started is shown in the air view (state 2),
     * which comes back here once it is over. Otherwise the current commander takes its next step;
     * it waits by itself while the game is not ready, and ends the turn when it is done.
     */
    void updateAiActions() {
        if (isAirToAirAttackInProgress()) {
            gameState_state_aiTurn.changeState(GameState_State_AiTurn.STATE_AI_AIR_TO_AIR_ATTACK);
            return;
        }

        gameState.gameWorld.gameWorldLiaisonOfficer.orderUpdateTurnForCurrentCommander();
    }

    private boolean isAirToAirAttackInProgress() {
        return gameState.gameWorld.attackLogic.isAttackInProgress()
                && gameState.gameWorld.attackLogic.getAttackLogicAir().getAirAttackType() == AttackLogicAir.AIR_TO_AIR;
    }

    public void exit() {

    }
}
