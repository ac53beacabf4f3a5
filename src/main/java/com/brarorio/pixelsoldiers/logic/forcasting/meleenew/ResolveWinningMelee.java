/*
 * Holds the shared retreat logic for the side that loses a charge. Each subclass implements
 * resolve and calls fleeOrDislodgeDefender or fleeOrDislodgeAttacker, which run a forecast morale
 * test on the loser. A result of 2 routs it through fleeUnit, and any other result dislodges it
 * through DislodgeUnit. Both paths choose a retreat square from the pre-attack positions stored in
 * the shared UnitMelee objects, so they must run while those still describe the current charge.
 */
package com.brarorio.pixelsoldiers.logic.forcasting.meleenew;

import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.gameworld.GameWorld;
import com.brarorio.pixelsoldiers.logic.SpeechBubble;
import com.brarorio.pixelsoldiers.logic.morale.MoraleTest;
import com.brarorio.pixelsoldiers.logic.morale.RetreatDestinationWorker;
import com.brarorio.pixelsoldiers.logic.morale.RetreatMove;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

/**
 * ResolveWinningMelee handles the changes to units following an attack
 */
public abstract class ResolveWinningMelee {

    private final MeleeTempGoBetween meleeTempGoBetween;

    private final DislodgeUnit dislodgeUnit = new DislodgeUnit();
    private final RetreatMove retreatMove = new RetreatMove();

    public ResolveWinningMelee(MeleeTempGoBetween meleeTempGoBetween) {
        this.meleeTempGoBetween = meleeTempGoBetween;
    }

    abstract void resolve(Unit attacker, Unit defender);

    /**
     * Only a result of 2 triggers a rout; every other morale result, including a pass, still
     * dislodges the defender, so a losing survivor always gets a retreat attempt.
     */
    public void fleeOrDislodgeDefender(Unit attacker, Unit defender, GameState gameState) {
        // Roll for the defender
        if (MoraleTest.moraleTestWithResult(gameState, defender, attacker, true, false) == 2) {
            // Defender flees
            fleeUnit(gameState.gameWorld, defender, attacker, meleeTempGoBetween.attackerMelee.getPositionBeforeAttack(), meleeTempGoBetween.defenderMelee.getPositionBeforeAttack());
        } else {
            // Defender is just dislodged
            dislodgeUnit.dislodgeUnit(gameState.gameWorld, defender, attacker, meleeTempGoBetween.attackerMelee.getPositionBeforeAttack(), meleeTempGoBetween.defenderMelee.getPositionBeforeAttack());
        }
    }

    /**
     * Mirrors the defender path, with the attacker as the unit tested and moved.
     */
    public void fleeOrDislodgeAttacker(Unit attacker, Unit defender, GameState gameState) {
        // Roll for the attacker
        if (MoraleTest.moraleTestWithResult(gameState, attacker, defender, true, false) == 2) {
            // Attacker flees
            fleeUnit(gameState.gameWorld, attacker, attacker, meleeTempGoBetween.attackerMelee.getPositionBeforeAttack(), meleeTempGoBetween.defenderMelee.getPositionBeforeAttack());
        } else {
            // Attacker is just dislodged
            dislodgeUnit.dislodgeUnit(gameState.gameWorld, attacker, attacker, meleeTempGoBetween.attackerMelee.getPositionBeforeAttack(), meleeTempGoBetween.defenderMelee.getPositionBeforeAttack());
        }
    }

    /**
     * Routs the leaving unit, and sends them moving away from the attacker.
     * @param gameWorld The current game world
     * @param leavingUnit The unit leaving the fight and retreating
     * @param enemyToUnit The enemy unit which is attacking the leavingUnit
     */
    private void fleeUnit(GameWorld gameWorld, Unit leavingUnit, Unit enemyToUnit, PointJP attackerDest, PointJP defenderDest) {
        // Routing sets state 2 unconditionally, even for a unit already disordered, whereas
        // DislodgeUnit only changes state 0.
        leavingUnit.unitMorale.setState(2);
        leavingUnit.setSpeechBubble(SpeechBubble.SpeechBubbleType.JUST_ROUTED);
        // A fleeing unit gets its full starting movement points as its retreat budget; for
        // example, a unit starting with 4 MP gets 4 instead of the 1 used for a dislodge.
        final int retreatMp = leavingUnit.getStartMp();
        final boolean routingTestForAttacker = true;
        // False here, where DislodgeUnit passes true in the same argument position.
        final boolean useDestinationNotDirection = false;
        PointJP retreatDestinationChosenPoint = RetreatDestinationWorker.getRetreatDestinationWithoutDirection(leavingUnit, enemyToUnit, attackerDest, defenderDest, retreatMp, routingTestForAttacker, useDestinationNotDirection, gameWorld.tileHelper);
        if (retreatDestinationChosenPoint != null) {
            retreatMove.retreatUnit(leavingUnit, retreatDestinationChosenPoint.x, retreatDestinationChosenPoint.y, gameWorld.movementLogic);
        }
        // As with dislodging, the flag is set even when no destination was returned.
        leavingUnit.setRetreatingToDestination(true);
    }

}
