/*
 * Sub-state of the AI turn that shows the air-to-air attack overlay and hands control back to AI
 * turn state 3 once the air attack has ended for several updates in a row.
 */
package com.brarorio.pixelsoldiers.state.game;

import com.brarorio.pixelsoldiers.state.game.air.GameState_State_Air;

public class GameState_State_AiTurn_AirToAirAttack {

    int updatesSinceStateShouldHaveEnded = 0;
    GameState_State_AiTurn gameState_state_aiTurn;
    GameState gameState;
    GameState_State_Air gameState_state_air;

    GameState_State_AiTurn_AirToAirAttack(GameState_State_AiTurn gameState_state_aiTurn) {
        this.gameState_state_aiTurn = gameState_state_aiTurn;
        this.gameState = gameState_state_aiTurn.gameState;
        // initAirToAirAttack replaces this reference with a new air state, and that replacement is
        // not written back to the parent.
        this.gameState_state_air = gameState_state_aiTurn.gameState_state_air;
    }

    void initAirToAirAttack() {
        updatesSinceStateShouldHaveEnded = 0;
        gameState_state_air = new GameState_State_Air(gameState);
        gameState.gameStateStage.addToOldStage(gameState_state_air.getStack());
        gameState_state_air.init();
    }

    /**
     * The counter resets while the air attack type is 1 and grows otherwise. After four straight
     * updates with another type (count > 3), the AI turn switches to state 3, so a short change of
     * type does not end the overlay.
     */
    void updateAirToAirAttack() {
        if (gameState.gameWorld.attackLogic.getAttackLogicAir().getAirAttackType() == 1) {
            updatesSinceStateShouldHaveEnded = 0;
        } else
            updatesSinceStateShouldHaveEnded++;

        if (updatesSinceStateShouldHaveEnded > 3)
            gameState_state_aiTurn.changeState(3);
    }


    public void exit() {

    }
}
