/*
 * Runs a charge as a state machine advanced once per update call. setupNewChargeAttack spends the
 * attacker's attack and movement and lets the defender open fire; after a pause the defender's
 * fire is resolved, and the attacker either charges onto the defender, with melee calculated once
 * their render positions match, or is halted. Both routes wait until no unit is retreating before
 * the attack is finalized and the state returns to idle.
 */
package com.brarorio.pixelsoldiers.logic.attack;

import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.logic.SpeechBubble;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class AttackLogicChargeUpdater {

    private int timeSinceChargeInitiated = 0;
    /**
     * Counted in update calls, not seconds: the counter starts at 0 and first exceeds 30 on the
     * 31st call.
     */
    private static final int CHARGE_PAUSE_TIME = 30;

    static final int CHARGE_STATE_ATTACKER_MID_CHARGING = 0;
    static final int CHARGE_STATE_DEFENDER_PRE_CHARGE_FIRE = 2;
    static final int CHARGE_STATE_READY_TO_FINISH = 3;
    static final int CHARGE_STATE_COMMENCE_CHARGE = 4;
    static final int CHARGE_STATE_FINISH = 5;
    static final int CHARGE_STATE_NO_ATTACK_IN_PROGRESS = 6;
    static final int CHARGE_STATE_CALCULATE_DEFENDER_FIRE_RESULTS = 7;

    /**
     * Starts idle, so update does nothing until setupNewChargeAttack.
     */
    int chargeState = CHARGE_STATE_NO_ATTACK_IN_PROGRESS;

    private final AttackLogic attackLogic;

    AttackLogicChargeUpdater(AttackLogic attackLogic) {
        this.attackLogic = attackLogic;
    }

    public void update() {
            switch(chargeState) {
                case CHARGE_STATE_ATTACKER_MID_CHARGING:
                    updateAttackerMidCharge();
                    break;
                case CHARGE_STATE_FINISH:
                    attackLogic.attackFinishedAndFinalize();
                    chargeState = CHARGE_STATE_NO_ATTACK_IN_PROGRESS;
                    break;
                case CHARGE_STATE_COMMENCE_CHARGE:
                    commenceChargeMovement();
                    break;
                case CHARGE_STATE_READY_TO_FINISH:
                    updateReadyToFinish();
                    break;
                case CHARGE_STATE_DEFENDER_PRE_CHARGE_FIRE:
                    updateTestIfTimeToCalculateDefendersFire();
                    break;
                case CHARGE_STATE_CALCULATE_DEFENDER_FIRE_RESULTS:
                    defenderFireCalculateAndDisplayLosses();
                    // Only an attacker with morale state 0 that is still alive goes on to charge;
                    // otherwise it stops and records 1 as the last charge winner.
                    if (isAttackerStillAbleToChargeAfterDefenderFire()) {
                        chargeState = CHARGE_STATE_COMMENCE_CHARGE;
                    } else {
                        setAttackerChargeHaltedByDefenderFire();
                    }
                    break;
            }
    }

    private void setAttackerChargeHaltedByDefenderFire() {
        attackLogic.setLastChargeWinner(1);
        chargeState = CHARGE_STATE_READY_TO_FINISH;
    }

    private boolean isAttackerStillAbleToChargeAfterDefenderFire() {
        return attackLogic.attacker.unitMorale.getState() == 0
                && !attackLogic.attacker.isDead();
    }

    private void defenderFireCalculateAndDisplayLosses() {
        attackLogic.resolveAndDisplayFireResultsDefender();
    }

    private void updateReadyToFinish() {
        // Holds here across calls until no unit is retreating, so routs from fire or melee finish
        // before the attack is finalized.
        if(!attackLogic.isAnyUnitsRetreating()) {
            chargeState = CHARGE_STATE_FINISH;
        }
    }

    private void updateTestIfTimeToCalculateDefendersFire() {
        timeSinceChargeInitiated++;
        if (timeSinceChargeInitiated > CHARGE_PAUSE_TIME) {
            chargeState = CHARGE_STATE_CALCULATE_DEFENDER_FIRE_RESULTS;
        }
    }

    void commenceChargeMovement() {
        attackLogic.attacker.chargeUnit(attackLogic.defender.getPosition().x, attackLogic.defender.getPosition().y, attackLogic.gameState.gameWorld.movementLogic);
        Assets.playSound(Assets.chargeSound);
        chargeState = CHARGE_STATE_ATTACKER_MID_CHARGING;
    }

    void updateAttackerMidCharge() {
        // Uses exact equality of both render coordinates, so the melee result is calculated only
        // on the frame the movement puts the attacker exactly on the defender's render position.
        if ((attackLogic.defender.getRenderPosition().x == attackLogic.attacker.getRenderPosition().x) &&
                (attackLogic.defender.getRenderPosition().y == attackLogic.attacker.getRenderPosition().y)) {

            attackLogic.meleeTempGoBetween.calculateResultsCharge(attackLogic.attacker, attackLogic.defender);
            chargeState = CHARGE_STATE_READY_TO_FINISH;
        }
    }

    void setupNewChargeAttack() {
        chargeState = CHARGE_STATE_DEFENDER_PRE_CHARGE_FIRE;
        timeSinceChargeInitiated = 0;

        Unit attacker = attackLogic.attacker;
        Unit defender = attackLogic.defender;
        GameState gameState = attackLogic.gameState;

        attacker.setSpeechBubble(SpeechBubble.SpeechBubbleType.SPEECH_BUBBLE_CHARGE);
        Assets.playSound(Assets.whistleSound);
        // Spends one attack, disables abilities and zeroes movement points before finalising
        // moves, so the charge uses up the attacker's remaining movement.
        attacker.setAttacksPerTurnRemaining(attacker.getAttacksPerTurnRemaining() - 1);
        attacker.setCanUseAbilities(false);
        attacker.setMp(0);
        gameState.gameWorld.movementLogic.finaliseMoves();

        // Defender fires at the charging attacker
        if (attackLogic.isGroundFirePossible(defender, attacker)) {
            defender.commenceNewFire(attacker);
        }
    }
}
