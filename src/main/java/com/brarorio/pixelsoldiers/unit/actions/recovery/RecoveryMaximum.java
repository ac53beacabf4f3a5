/*
 * Computes the most losses a unit can regain in one recovery, as a share of its current losses
 * that shrinks after earlier recoveries.
 */
package com.brarorio.pixelsoldiers.unit.actions.recovery;

import com.brarorio.pixelsoldiers.unit.Unit;

public class RecoveryMaximum {
    public static final float LOSSES_RECOVERED_MAX = 0.3f;

    /**
     * The share is 30% with no earlier recoveries, 22.5% after one and 15% after two or more.
     * Trait 1 or leader trait 4 replaces it with 45%. Example: start 100, hp 60, one earlier
     * recovery gives (int)(40 * 0.225) = 9.
     */
    int getRecoverableLossesMaximum(Unit unit) {
        int recoverableTimes = unit.getRecoverTimes();
        float maxPercentage = LOSSES_RECOVERED_MAX;
        if (recoverableTimes > 1) {
            maxPercentage = maxPercentage / 2;
        }
        else if (recoverableTimes == 1) {
            maxPercentage = maxPercentage * 0.75f;
        }

        // These traits ignore the reduction from earlier recoveries
        if (unit.isHasTrait(1) || unit.isHasLeaderTrait(4)) {
            maxPercentage = LOSSES_RECOVERED_MAX * 1.5f;
        }

        int startHp = unit.getStartHp();
        int currentHp = unit.getHp();
        int losses = startHp - currentHp;

        return (int) (losses * maxPercentage);
    }
}
