/*
 * Turns a signed melee point total into casualty and capture counts for both sides and keeps them
 * for the getters. calculateAndStore caps and truncates the points and picks the winner by sign.
 * It gives the loser a share of the smaller unit's hp plus a dice roll, and the winner a fraction
 * of that. It then applies leader and formation scaling, hp caps, morale zeroing and the capture
 * rule in a fixed order. Each call overwrites all four stored results.
 */
package com.brarorio.pixelsoldiers.logic.forcasting.meleenew.casualties;

import com.brarorio.pixelsoldiers.logic.forcasting.meleenew.UnitMelee;

public class MeleeCasualtiesCalculator {
    private final MeleeCasualtiesRandomDice meleeCasualtiesRandomDice;
    private final DefendersCapturedCalculator defendersCapturedCalculator;
    private int attackerCasualties;
    private int defenderCasualties;
    private int defendersCaptured;
    private boolean isAttackerWinner;

    private static final float TYPICAL_PROPORTION_OF_UNIT_LOST = 0.15f;
    private static final float TYPICAL_PROPORTION_OF_UNIT_LOST_PER_MELEE_POINT = 0.01f;
    private static final float EXPONENTIAL_GROWTH_OF_CASUALTIES_BASED_ON_MELEE_POINT_INCREASE = 2.5f;
    private static final float SKIRMISHING_CASUALTY_DECREASE = -0.6f;
    private static final float BLOODY_LEADER_CASUALTY_INCREASE = 0.15f;

    private static final int MELEE_POINT_CAP_NUM = 9;

    public MeleeCasualtiesCalculator() {
        meleeCasualtiesRandomDice = new MeleeCasualtiesRandomDice();
        defendersCapturedCalculator = new DefendersCapturedCalculator();
    }

    public void calculateAndStore(float meleePointsFloat, UnitMelee attackerMelee, UnitMelee defenderMelee) {

        int defenderHpBeforeCharge = defenderMelee.getHpBeforeCharge();
        int attackerHpBeforeCharge = attackerMelee.getHpBeforeCharge();
        // Losses scale from the smaller of the two hp values; for example, attacker 800 and
        // defender 300 give 300.
        int defenderStrength = Math.min(defenderHpBeforeCharge, attackerHpBeforeCharge);

        int meleePoints = getMeleePointsAfterCappingForCasualtyFormula(meleePointsFloat);
        int unsignedMeleePoints = Math.abs(meleePoints);
        // Zero points, including any value strictly between -1 and 1 after truncation, counts as
        // an attacker loss.
        isAttackerWinner = meleePoints > 0;
        if (isAttackerWinner) {
            defenderCasualties = calculateLoserCasualties(defenderStrength, unsignedMeleePoints);
            defenderCasualties += meleeCasualtiesRandomDice.getRandomMeleeCasualtyIncreaseRoll();
            attackerCasualties = calculateWinnerCasualties(defenderCasualties, unsignedMeleePoints);
            // Captures are only computed when the attacker wins.
            defendersCaptured = defendersCapturedCalculator.calculateDefendersCapturedDuringCharge(defenderMelee);
        } else {
            attackerCasualties = calculateLoserCasualties(defenderStrength, unsignedMeleePoints);
            attackerCasualties += meleeCasualtiesRandomDice.getRandomMeleeCasualtyIncreaseRoll();
            defenderCasualties = calculateWinnerCasualties(attackerCasualties, unsignedMeleePoints);
            defendersCaptured = 0;
        }

        // Order matters: scaling runs before the hp cap, so the cap bounds the scaled numbers, and
        // morale zeroing runs after, overriding everything before it.
        increaseCasualtiesBasedOnAnyBloodyLeader(attackerMelee, defenderMelee);
        decreaseCasualtiesAndCapturedBasedOnAnySkirmishing(attackerMelee, defenderMelee);


        capCasualtiesToNotBeHigherThanHp(attackerHpBeforeCharge, defenderHpBeforeCharge);
        setZeroCasualtiesIfOpponentRouting(attackerMelee, defenderMelee);
        addCapturedAsCasualtiesIfDefenderCannotBeCaptured(defenderMelee);

    }

    private void addCapturedAsCasualtiesIfDefenderCannotBeCaptured(UnitMelee defenderMelee) {
        if (defenderMelee.isNotCaptureAble()) {
            defenderCasualties += defendersCaptured;
            defendersCaptured = 0;
        }
    }

    private void setZeroCasualtiesIfOpponentRouting(UnitMelee attackerMelee, UnitMelee defenderMelee) {
        // Morale state 2 on one side sets the other side's casualties to zero, and both sides can
        // be zeroed at once.
        if (defenderMelee.getMoraleState() == 2) {
            attackerCasualties = 0;
        }
        if (attackerMelee.getMoraleState() == 2) {
            defenderCasualties = 0;
        }
    }

    private void increaseCasualtiesBasedOnAnyBloodyLeader(UnitMelee attackerMelee, UnitMelee defenderMelee) {
        if (attackerMelee.isBloodyLeader() || defenderMelee.isBloodyLeader()) {
            int attackerCasualties = this.attackerCasualties;
            int defenderCasualties = this.defenderCasualties;
            // Each side rises by 15%, truncated: 46 casualties become 46 + 6 = 52, and both sides
            // grow whichever side's leader has the trait.
            this.attackerCasualties = attackerCasualties + (int) (attackerCasualties * BLOODY_LEADER_CASUALTY_INCREASE);
            this.defenderCasualties = defenderCasualties + (int) (defenderCasualties * BLOODY_LEADER_CASUALTY_INCREASE);
        }

    }

    private void decreaseCasualtiesAndCapturedBasedOnAnySkirmishing(UnitMelee attackerMelee, UnitMelee defenderMelee) {
        if (attackerMelee.getFormation() == 1
                || defenderMelee.getFormation() == 1) {
            int attackerCasualties = this.attackerCasualties;
            int defenderCasualties = this.defenderCasualties;
            // When either side has formation 1, each count is cut by 60% with truncation toward
            // zero; for example, 100 becomes 100 - 60 = 40 and 7 becomes 7 - 4 = 3.
            this.attackerCasualties = attackerCasualties + (int) (attackerCasualties * SKIRMISHING_CASUALTY_DECREASE);
            this.defenderCasualties = defenderCasualties + (int) (defenderCasualties * SKIRMISHING_CASUALTY_DECREASE);

            int defendersCaptured = this.defendersCaptured;
            if (defendersCaptured > 0) {
                this.defendersCaptured = defendersCaptured + (int) (defendersCaptured * SKIRMISHING_CASUALTY_DECREASE);
            }
        }
    }

    private void capCasualtiesToNotBeHigherThanHp(int attackerHpBeforeCharge, int defenderHpBeforeCharge) {
        if (attackerCasualties > attackerHpBeforeCharge) {
            attackerCasualties = attackerHpBeforeCharge;
        }
        if (defenderCasualties > defenderHpBeforeCharge) {
            defenderCasualties = defenderHpBeforeCharge;
        }
    }

    /**
     * With 500 strength and 5 points the share is 0.15 + 5 * (5 / 2.5) * 0.01 = 0.25, giving 125.
     * At the cap of 9 the share is 0.474, and at 0 it is 0.15.
     */
    private int calculateLoserCasualties(int defenderStrength, int meleePoints) {
        float lossProportion = TYPICAL_PROPORTION_OF_UNIT_LOST
                + getLossProportionIncreasePerMeleePoint(meleePoints);
        return (int) (defenderStrength * lossProportion);
    }

    public int getAttackerCasualties() {
        return attackerCasualties;
    }

    public int getDefenderCasualties() {
        return defenderCasualties;
    }

    public int getDefenderCaptured() {
        return defendersCaptured;
    }

    public boolean isAttackerWinner() {
        return isAttackerWinner;
    }

    private int calculateWinnerCasualties(int defenderCasualties, int meleePoints) {
        // The winner loses (1 - points/10) of the loser's total; for example, 130 loser casualties
        // give 65 at 5 points, 13 at 9 points and all 130 at 0 points.
        return (int) (defenderCasualties * (1f - (meleePoints / 10f)));
    }

    private float getLossProportionIncreasePerMeleePoint(int meleePoints) {
        return meleePoints * ((meleePoints / EXPONENTIAL_GROWTH_OF_CASUALTIES_BASED_ON_MELEE_POINT_INCREASE) * TYPICAL_PROPORTION_OF_UNIT_LOST_PER_MELEE_POINT);
    }

    private int getMeleePointsAfterCappingForCasualtyFormula(float meleePointsFloat) {
        // Clamps to [-9, 9] and casts the rest, which truncates toward zero: 12.2 gives 9, 3.7
        // gives 3 and -3.7 gives -3.
        return meleePointsFloat > MELEE_POINT_CAP_NUM ? MELEE_POINT_CAP_NUM : meleePointsFloat < -MELEE_POINT_CAP_NUM ? -MELEE_POINT_CAP_NUM : (int)meleePointsFloat;
    }
}
