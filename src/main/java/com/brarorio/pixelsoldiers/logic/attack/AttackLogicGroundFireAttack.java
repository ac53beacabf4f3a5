/*
 * Runs one ground fire exchange as a state machine that moves at most one step per update call.
 * The attacker fires, the code waits for its gun smoke time, and then the attacker's results are
 * resolved. The defender then fires back if it can, and its results are resolved after the same
 * kind of wait. The code then waits until no unit is retreating and finalizes the attack through
 * the shared AttackLogic. Until beginNewGroundFireAttack is called, and again once an attack
 * finishes, the state is NO_ATTACK_IN_PROGRESS, which no case handles, so update does nothing.
 */
package com.brarorio.pixelsoldiers.logic.attack;

import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions;
import com.brarorio.pixelsoldiers.unit.Unit;

public class AttackLogicGroundFireAttack {
    private final AttackLogic attackLogic;
    /**
     * Starts idle, so calling update before beginNewGroundFireAttack has no effect.
     */
    private int groundFireState = FIRE_STATE_NO_ATTACK_IN_PROGRESS;

    private static final int FIRE_STATE_DEFENDER_COMMENCE_FIRE = 0;
    private static final int FIRE_STATE_ATTACKER_COMMENCE_FIRE = 1;
    private static final int FIRE_STATE_WAITING_FOR_ATTACKER_GUN_SMOKE_TO_CLEAR = 2;
    private static final int FIRE_STATE_READY_TO_FINISH = 3;
    private static final int FIRE_STATE_FINISH = 4;
    private static final int FIRE_STATE_WAITING_FOR_DEFENDER_GUN_SMOKE_TO_CLEAR = 5;

    private static final int FIRE_STATE_NO_ATTACK_IN_PROGRESS = 6;

    AttackLogicGroundFireAttack(AttackLogic attackLogic) {
        this.attackLogic = attackLogic;
    }

    /**
     * Always starts with the attacker's fire; DEFENDER_COMMENCE_FIRE is reached only from the
     * attacker's smoke wait.
     */
    void beginNewGroundFireAttack() {
        groundFireState = FIRE_STATE_ATTACKER_COMMENCE_FIRE;
    }

    public void update(double delta) {
        switch (groundFireState) {
            // A commence state lasts exactly one update: it starts the fire and moves straight to
            // the matching smoke wait.
            case FIRE_STATE_ATTACKER_COMMENCE_FIRE:
                attackLogic.attacker.commenceNewFire(attackLogic.defender);
                attackLogic.beginCentreCamFollowIfValidUnit(attackLogic.attacker);
                groundFireState = FIRE_STATE_WAITING_FOR_ATTACKER_GUN_SMOKE_TO_CLEAR;
                break;
            case FIRE_STATE_WAITING_FOR_ATTACKER_GUN_SMOKE_TO_CLEAR:
                if (isGunSmokeTimeReadyToAdvanceToNextFireState(attackLogic.attacker)) {
                    attackLogic.resolveAndDisplayFireResultsAttacker();
                    // If the defender cannot fire back, the defender steps are skipped and the
                    // state goes straight to READY_TO_FINISH.
                    if (canDefenderFireBackAtAttacker()) {
                        groundFireState = FIRE_STATE_DEFENDER_COMMENCE_FIRE;
                    } else {
                        groundFireState = FIRE_STATE_READY_TO_FINISH;
                    }
                }
                break;
            case FIRE_STATE_DEFENDER_COMMENCE_FIRE:
                attackLogic.defender.commenceNewFire(attackLogic.attacker);
                groundFireState = FIRE_STATE_WAITING_FOR_DEFENDER_GUN_SMOKE_TO_CLEAR;
                break;
            case FIRE_STATE_WAITING_FOR_DEFENDER_GUN_SMOKE_TO_CLEAR:
                if (isGunSmokeTimeReadyToAdvanceToNextFireState(attackLogic.defender)) {
                        attackLogic.resolveAndDisplayFireResultsDefender();
                        groundFireState = FIRE_STATE_READY_TO_FINISH;
                }
                break;
            // Holds here for as many updates as needed while AttackLogic reports a retreating
            // unit, so finalization waits for retreats to end.
            case FIRE_STATE_READY_TO_FINISH:
                if (!attackLogic.isAnyUnitsRetreating()) {
                    groundFireState = FIRE_STATE_FINISH;
                }
                break;
            // Resetting to NO_ATTACK_IN_PROGRESS makes attackFinishedAndFinalize run once per
            // attack.
            case FIRE_STATE_FINISH:
                attackLogic.attackFinishedAndFinalize();
                groundFireState = FIRE_STATE_NO_ATTACK_IN_PROGRESS;
                break;
        }
    }

    /**
     * With fast-forward debug on, every smoke wait ends on the first check.
     */
    private boolean isGunSmokeTimeReadyToAdvanceToNextFireState(Unit unit) {
        if (GameJP.getDebugJP().isFastForwardDebug()) {
            return true;
        }
        // AI status comes from the country whose turn it is, not from the unit passed in, so both
        // the attacker's and the defender's waits use the same multiplier.
        boolean isUnitAI = !Settings.isHumanCountry(attackLogic.gameState.gameWorld.getTurnManager().getCurrCountry(), attackLogic.gameState.gameWorld.level);

        // The wait shrinks as the multiplier grows: a multiplier of 2 gives 30 / 2 = 15, and a
        // multiplier of 1 gives 30.
        return unit.isGunBeenSmokingForThisAmountOfTime(30F / Settings.gameSpeed.getRenderSpeedMultiplier(isUnitAI));
    }

    /**
     * All checks must pass: ground fire must be possible from the defender to the attacker, the
     * attacker must be in range, and the defender must be alive and not retreating to a
     * destination.
     */
    private boolean canDefenderFireBackAtAttacker() {
        Unit defender = attackLogic.defender;
        Unit attacker = attackLogic.attacker;
        if (attackLogic.isGroundFirePossible(defender, attacker)) {
            // The range check is inclusive: a defender with range 2 at distance 2 still fires
            // back.
            if (DistanceAndRelativePositions.getDistance(defender.getPosition(), attacker.getPosition()) <= defender.getRange()) {
                if (!defender.isDead() && !defender.isRetreatingToDestination()) {
                    return true;
                }
            }
        }
        return false;
    }
}
