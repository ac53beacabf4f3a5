/*
 * Splits each AI update between air and ground units: the air updater runs until it reports it is
 * finished for the turn, and only then are ground units updated. setupNewTurn resets only the air
 * side.
 */
package com.brarorio.pixelsoldiers.ai_new.commander;

import com.brarorio.pixelsoldiers.state.game.GameState;

class AiUnitUpdater {
    private final AiUnitUpdaterGround aiUnitUpdaterGround;
    private final AiUnitUpdaterAir aiUnitUpdaterAir;

    AiUnitUpdater(GameState gameState, Commander commander){
        this.aiUnitUpdaterGround = new AiUnitUpdaterGround(gameState, commander);
        this.aiUnitUpdaterAir = new AiUnitUpdaterAir(gameState, commander);
    }

    void setupNewTurn(){
        aiUnitUpdaterAir.setupNewTurn();
    }

    void unitActionsUpdate() {
        if(!aiUnitUpdaterAir.isFinishedForThisTurn()) {
            aiUnitUpdaterAir.update();
        }else{
            aiUnitUpdaterGround.update();
        }
    }
}
