/*
 * Moves one country's ground units in turn order. While a unit is selected, each update goes to
 * the selected-unit holder. Otherwise it pulls units from the commander's turn order list until
 * one can be selected and moved.
 */
package com.brarorio.pixelsoldiers.ai_new.commander;

import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

class AiUnitUpdaterGround {

    private final Commander commander;
    private final AiSelectedUnitHolder aiSelectedUnitHolder;

    AiUnitUpdaterGround(GameState gs, Commander c) {
        this.commander = c;
        aiSelectedUnitHolder = new AiSelectedUnitHolder(gs, c);
    }

    void update() {
        if (isUnitAlreadySelectedInMovePhase()) {
            aiSelectedUnitHolder.update();
        }
        else  {
            movePhaseForNextUnitAndSelectIt();
        }
    }

    private boolean isUnitAlreadySelectedInMovePhase() {
        return aiSelectedUnitHolder.isUnitSelected();
    }

    private void movePhaseForNextUnitAndSelectIt() {
        int playerLivingUnits = commander.gameState.gameWorld.level.unitCollection.getNumLivingGroundUnits(commander.getCountry());
        // Tries at most as many units as the country has living ground units, and each call moves
        // the turn order index on. Null entries still use up an attempt. If no unit can move,
        // nothing stays selected and the next update tries again.
        for (int i = 0 ; i < playerLivingUnits ; i++) {
            Unit u = commander.getNextUnitInTurnOrderListAndIncrementTheIndexForNextMovePhase();
            if (u != null) {
                boolean moveable = aiSelectedUnitHolder.setNewUnitAndAttemptToMove(u);
                if (moveable) {
                    return;
                }
                else {
                    aiSelectedUnitHolder.unselect();
                }
            }
        }
    }
}
