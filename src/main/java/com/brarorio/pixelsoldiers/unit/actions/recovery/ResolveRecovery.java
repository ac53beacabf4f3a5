/*
 * Carries out a recovery once Recovery.canUnitRecover passes. It spends leadership points, ends
 * the unit's turn and rolls the losses regained between the minimum and maximum. That amount is
 * added to hp and the recent-recovered indicator and taken off the casualty stats. It then grants
 * leader XP and finally tests for disorder. A separate entry point repairs air units by a random
 * amount capped at full strength.
 */
package com.brarorio.pixelsoldiers.unit.actions.recovery;

import com.brarorio.pixelsoldiers.StaticObjectStorage;
import com.brarorio.pixelsoldiers.leadership.LeaderShipActions;
import com.brarorio.pixelsoldiers.leadership.LeaderShipPoints;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.UnitCasualtyStats;

public class ResolveRecovery {

    private Recovery recovery;

    ResolveRecovery(Recovery recovery) {
        this.recovery = recovery;
    }

    /**
     * Returns true only when the recovery was carried out; on false nothing is changed.
     */
    public boolean attemptRecovery(LeaderShipActions leaderShipActions, LeaderShipPoints lp) {

        if (recovery.canUnitRecover(lp)) {
            Unit unit = recovery.unit;
            lp.reduceLpRemainingFromUnitAction(unit, LeaderShipPoints.LEADERSHIP_ACTION.RECOVER);

            // Morale is put in state 0 here, so the disorder test at the end is what can move it
            // to state 1.
            unit.unitMorale.setState(0);

            // Zeroes movement points and remaining attacks and disables abilities for the rest of
            // the turn.
            endUnitTurn(unit);

            // Both bounds are taken before hp changes. Example: 40 losses and no earlier recovery
            // give a max of (int)(40 * 0.3) = 12 and a min of 6, so the roll is 6 to 12. The share
            // never exceeds 45%, so hp stays below start hp.
            int recoverableLossesDiceRoll = RecoveryDice.getRandomRecoverableLossesDiceRoll(recovery.recoveryMaximum.getRecoverableLossesMaximum(unit), recovery.getRecoverableLossesMinimum());
            unit.recentRecoveredIndicator.add(recoverableLossesDiceRoll);

            recoverHp(recoverableLossesDiceRoll);

            leaderShipActions.increaseLeaderXpForLeaderAction(unit);
            // Runs last, after the morale reset, so a failed roll leaves the unit in state 1.
            recoveryDisorderTest(unit);
            return true;
        }
        else {
            return false;
        }
    }

    private void endUnitTurn(Unit unit) {
        unit.setMp(0);
        unit.setAttacksPerTurnRemaining(0);
        unit.setCanUseAbilities(false);
    }

    /**
     * Draws from lowNum up to highNum - 1, and highNum must exceed lowNum or nextInt throws. The
     * amount is capped so hp never passes start hp: hp 90 of 100 with a roll of 15 gives 10. No
     * leadership, morale or turn changes are made here.
     */
    public void repairAirUnit(int lowNum, int highNum) {
        Unit unit = recovery.unit;
        int recoverableLossesDiceRoll = lowNum + StaticObjectStorage.RANDOM.nextInt(highNum -lowNum);
        if (unit.getHp() + recoverableLossesDiceRoll > unit.getStartHp()) {
            recoverableLossesDiceRoll = unit.getStartHp() - unit.getHp();
        }
        unit.recentRecoveredIndicator.add(recoverableLossesDiceRoll);
        unit.actions.recovery.resolveRecovery.recoverHp(recoverableLossesDiceRoll);
    }

    private void recoveryDisorderTest(Unit unit) {
        if (RecoveryDice.isDisorderedByRecovery(recovery)) {
            unit.unitMorale.setState(1);
        }
    }

    private void recoverHp(int recoverLosses) {

        // Lessen casualties
        Unit unit = recovery.unit;
        // The hp field is written with no cap, so callers must keep the amount within the unit's
        // losses.
        unit.hp += recoverLosses;
        removeRecoveredHpFromCasualtyStats(recoverLosses, unit);
    }

    /**
     * Takes off one point per recovered hp, from casualties first, then missing, then surrendered;
     * points left over once all three are zero are dropped. Example: recovering 5 with 3
     * casualties and 4 missing leaves 0 casualties and 2 missing.
     */
    private void removeRecoveredHpFromCasualtyStats(int recover, Unit unit) {
        UnitCasualtyStats stats = unit.unitCasualtyStats;
        for (int i = 0; i < recover; i++) {

            if (stats.getCasualties() > 0) {
                stats.removeCasualties(1);
            }
            else if (stats.getMissing() > 0) {
                stats.removeMissing(1);
            }
            else if (stats.getSurrendered() > 0) {
                stats.removeSurrendered(1);
            }
        }
    }
}
