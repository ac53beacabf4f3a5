/*
 * Runs one AI-selected ground unit through its turn in three phases: a first move done at once on
 * selection, a second move on the next update, then an attack phase that marks the unit's turn
 * complete and clears the selection. Each move phase first has the Commander set the unit's
 * pre-move behaviour and runs it, then moves the unit with AiUnitMoverGround. update does nothing
 * until setNewUnitAndAttemptToMove has selected a unit.
 */
package com.brarorio.pixelsoldiers.ai_new.commander;

import com.brarorio.pixelsoldiers.ai_new.move.AiUnitMoverGround;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

class AiSelectedUnitHolder {
    private static final int FIRST_MOVE = 0;
    private static final int SECOND_MOVE = 1;
    private static final int ATTACK_OR_ACTION = 2;

    private int currentPhase = FIRST_MOVE;
    private Unit aiSelectedUnit = null;

    private final AiUnitMoverGround aiUnitMoverGround;
    private final Commander aiController;

    AiSelectedUnitHolder(GameState gameState, Commander aiController) {
        this.aiController = aiController;
        this.aiUnitMoverGround = new AiUnitMoverGround(gameState);
    }

    public boolean isUnitSelected() {
        return aiSelectedUnit != null;
    }

    /**
     * Returns the first move's result and leaves the phase at SECOND_MOVE, so the next update
     * continues from there.
     */
    boolean setNewUnitAndAttemptToMove(Unit unit) {
        aiSelectedUnit = unit;
        currentPhase = FIRST_MOVE;
        boolean doneSomeMove = movePhaseForUnit(unit);
        currentPhase = SECOND_MOVE;
        return doneSomeMove;
    }

    public void unselect() {
        aiSelectedUnit = null;
    }

    void update() {
        if(aiSelectedUnit == null ) {
            return;
        }

        // The phase moves on to ATTACK_OR_ACTION before the result is checked, so if the second
        // move did something the attack runs on the following update, and otherwise in this same
        // one.
        if(currentPhase == SECOND_MOVE){
            boolean didSomething = secondaryMoveUnit(aiSelectedUnit);
            currentPhase = ATTACK_OR_ACTION;
            //If we successfully did something, return.
            if(didSomething){
                return;
            }
        }

        if(currentPhase == ATTACK_OR_ACTION){
            attackPhase(aiSelectedUnit);
        }
    }

    private boolean secondaryMoveUnit(Unit aiSelectedUnit) {
        // With one or no moveable tiles the second move is skipped and counts as nothing done.
        if(aiSelectedUnit.unitMoveLists.getTilesMoveable().size() > 1){
            return movePhaseForUnit(aiSelectedUnit);
        }
        return false;
    }

    private void attackPhase(Unit aiSelectedUnit) {
        aiController.setAttackBehaviorForUnit(aiSelectedUnit);
        aiSelectedUnit.lieutenant.doAttackBehavior();
        aiController.unitTurnComplete(aiSelectedUnit);
        unselect();
    }

    private boolean movePhaseForUnit(Unit aiSelectedUnit) {
        aiController.setPreMoveBehaviorForUnit(aiSelectedUnit);
        aiSelectedUnit.lieutenant.doPreMoveBehavior();
        return moveUnit(aiSelectedUnit);
    }

    /**
     * True means the unit is finished moving for this phase, either because it will not move this
     * turn or because on the final loop it takes the closest reachable tile; false only comes from
     * a preferred destination that could not be used.
     */
    private boolean moveUnit(Unit aiSelectedUnit) {
        if(aiUnitMoverGround.isWillUnitNotMoveAtAllThisTurn(aiSelectedUnit)) {
            return true;
        }

        if (aiController.isFinalLoop()) {
            aiUnitMoverGround.doMoveToTileThatIsClosestToDestination(aiSelectedUnit);
            return true;
        }

        return aiUnitMoverGround.attemptDoMoveIfPreferredDestinationIsUnoccupied(aiSelectedUnit);
    }
}
