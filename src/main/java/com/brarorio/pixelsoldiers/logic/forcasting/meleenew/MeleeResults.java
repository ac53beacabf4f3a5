/*
 * Decides a charge by adding a die roll and a possible hidden bonus to the forecast melee points,
 * and records an attacker win when the sum exceeds 0.001. It keeps the modified points for the
 * casualty calculation and lets the caller overturn the result when exactly one unit has died.
 */
package com.brarorio.pixelsoldiers.logic.forcasting.meleenew;

import com.brarorio.pixelsoldiers.unit.Unit;

public class MeleeResults {

    private static final int ATTACKER_WON = 0;
    private static final int DEFENDER_WON = 1;
    private static final int PLAYER_ADVANTAGE = 1;

    private int result;
    /**
     * Kept after calculateResult so the casualty calculator uses the same rolled total that
     * decided the winner.
     */
    private float meleePointsWithDiceAndPlayerAdvantage;

    void calculateResult(MeleeForecast meleeForecast, boolean isPlayerTurn) {
        float attackerMeleePoints = meleeForecast.getMeleePointsForecast();
        int roll = MeleeDice.roll();
        attackerMeleePoints += roll;
        // Example: forecast 0 points and a roll of -1 give -1; on a human turn with odds of 80 or
        // more, +1 brings it to 0, which is still a defender win because the test is strictly
        // above 0.001.
        attackerMeleePoints += getHiddenPlayerAdvantage(isPlayerTurn, meleeForecast.getPercentOddsForAttackerSuccess());
        meleePointsWithDiceAndPlayerAdvantage = attackerMeleePoints;

        if (isAttackerSuccessful(attackerMeleePoints)) {
            result = ATTACKER_WON;
        } else {
            result = DEFENDER_WON;
        }
    }

    public boolean isAttackerWon() {
        return result == ATTACKER_WON;
    }

    public void setWinnerToWhichEverUnitIsNotDead (Unit attacker, Unit defender) {
        // When both units or neither unit is dead, the earlier result stands.
        if (attacker.isDead() && !defender.isDead()) {
            result = DEFENDER_WON;
        }
        if (!attacker.isDead() && defender.isDead()) {
            result = ATTACKER_WON;
        }
    }

    private int getHiddenPlayerAdvantage(boolean isPlayerTurn, int percentOddsForAttackerSuccess) {
        if (isPlayerTurn && isPlayerLikelyToWinOnThisThrow(percentOddsForAttackerSuccess)) {
            return PLAYER_ADVANTAGE;
        }
        return 0;
    }

    public float getAttackerDiceModifiedMeleePoints() {
        return meleePointsWithDiceAndPlayerAdvantage;
    }

    private boolean isAttackerSuccessful(float attackerMeleePoints) {
        return attackerMeleePoints > 0.001;
    }

    private boolean isPlayerLikelyToWinOnThisThrow(int percentOddsForAttackerSuccess) {
        return percentOddsForAttackerSuccess >= 80;
    }

}
