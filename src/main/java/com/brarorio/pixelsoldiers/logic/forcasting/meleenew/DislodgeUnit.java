/*
 * Pushes a unit out of melee without routing it. It first degrades good order to disorder, then
 * moves the unit with a one-point retreat budget toward a destination chosen from both units'
 * pre-attack positions, and finally clears its static AI flag. The retreat flag is set even when
 * no destination is found.
 */
package com.brarorio.pixelsoldiers.logic.forcasting.meleenew;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.gameworld.GameWorld;
import com.brarorio.pixelsoldiers.logic.SpeechBubble;
import com.brarorio.pixelsoldiers.logic.morale.RetreatDestinationWorker;
import com.brarorio.pixelsoldiers.logic.morale.RetreatMove;
import com.brarorio.pixelsoldiers.unit.Unit;

public class DislodgeUnit {

    private final RetreatMove retreatMove = new RetreatMove();

    void dislodgeUnit(GameWorld gameWorld, Unit leavingUnit, Unit enemyToUnit, PointJP attackerDest, PointJP defenderDest) {
        changeMoraleState(leavingUnit);
        doRetreatMove(gameWorld, leavingUnit, enemyToUnit, attackerDest, defenderDest);
        removeStaticAi(leavingUnit);
    }

    // A unit in good order (state 0) becomes disordered (state 1)
    private void changeMoraleState(Unit unit) {
        // Units already disordered or worse keep their state and get no speech bubble.
        if (unit.unitMorale.getState() == 0) {
            unit.unitMorale.setState(1);
            unit.setSpeechBubble(SpeechBubble.SpeechBubbleType.DAMAGE_DISORDER);
        }
    }

    private void doRetreatMove(GameWorld gameWorld, Unit leavingUnit, Unit unitInMelee, PointJP attackerDest, PointJP defenderDest) {
        // A single movement point keeps the push-back short, compared with the full starting MP
        // given to a unit that flees.
        int retreatMp = 1;
        PointJP retreatDestinationChosenPoint = RetreatDestinationWorker.getRetreatDestinationWithoutDirection(leavingUnit, unitInMelee, attackerDest, defenderDest, retreatMp, true, true, gameWorld.tileHelper);
        if (retreatDestinationChosenPoint != null) {
            retreatMove.retreatUnit(leavingUnit, retreatDestinationChosenPoint.x, retreatDestinationChosenPoint.y, gameWorld.movementLogic);
        }
        // Set whether or not a destination was found, so a unit with no valid square is still
        // marked as retreating.
        leavingUnit.setRetreatingToDestination(true);
    }

    private void removeStaticAi(Unit leavingUnit) {
        if (leavingUnit.isStaticAi()) {
            leavingUnit.setStaticAi(false);
        }
    }
}
