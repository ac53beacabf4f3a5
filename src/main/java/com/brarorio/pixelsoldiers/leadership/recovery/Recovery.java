package com.brarorio.pixelsoldiers.leadership.recovery;

import com.brarorio.pixelsoldiers.StaticObjectStorage;
import com.brarorio.pixelsoldiers.leadership.LeaderShipPoints;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

/**
 * Recovery action: spends leadership points to restore part of a unit's losses, at the cost of its
 * turn and a disorder risk.
 */
public class Recovery {

    public RecoveryMsgText recoveryMsgText;

    public static final float LOSSES_RECOVERED_MAX = 0.30f;
    GameState gameState;

    public Recovery(GameState gameState) {
        this.gameState = gameState;
        this.recoveryMsgText = new RecoveryMsgText(this);
    }

    /**
     * Check if a unit can recover or not.
     */
    public boolean canUnitRecover(Unit unit) {
        LeaderShipPoints leaderShipPoints = gameState.gameWorld.leaderShipPoints;

        if (unit == null)
            return false;

        // All must hold: morale state 0, abilities unused this turn, below starting HP, enough LP
        // for RECOVER, and not quick-marching.
        return unit.unitMorale.getState() == 0
                && unit.isAbilitiesAvailableThisTurn()
                && unit.getHp() < unit.getStartHp()
                && leaderShipPoints.getLpRemaining(unit.getCountry()) >= leaderShipPoints.lpCostFromUnitAction(unit, LeaderShipPoints.LEADERSHIP_ACTION.RECOVER)
				&& !unit.isQuickMarch();
    }

    public void recoverUnit(Unit unit) {
        LeaderShipPoints leaderShipPoints = gameState.gameWorld.leaderShipPoints;

        if (canUnitRecover(unit)) {
            leaderShipPoints.reduceLpRemainingFromUnitAction(unit, LeaderShipPoints.LEADERSHIP_ACTION.RECOVER);
            unit.unitMorale.setState(0); // reset morale state to good.
            // Recovering uses up the unit's turn: no movement, attacks or abilities.
            unit.setMp(0);
            unit.setAttacksPerTurnRemaining(0);
            unit.setCanUseAbilities(false);

            // nextInt(max + 1) yields 0..max inclusive. The bound stays at least 1 because
            // canUnitRecover requires HP below start HP.
            int lossesRecovered = StaticObjectStorage.RANDOM.nextInt(recoverableLossesMaximum(unit)+1);
            if (lossesRecovered == 0)
                lossesRecovered = StaticObjectStorage.RANDOM.nextInt(recoverableLossesMaximum(unit) + 1); // one more try if nothing was recovered
            unit.recentRec = lossesRecovered;

            unit.recoverHp(lossesRecovered);

            gameState.gameWorld.leaderShipActions.increaseLeaderXpForLeaderAction(unit);

            // With a chance of 0.25, rolls 0..24 (25 of 100) cause disorder. Morale was set to 0
            // above and may become 1 here.
            int randomNum = StaticObjectStorage.RANDOM.nextInt(100);
            if (randomNum < (int)(recoverDisorderChance(unit) * 100)) {
                unit.unitMorale.setState(1);
            }
        }
    }

    /**
     * Maximum losses that can be recovered, as a share of the losses so far:
     *
     * 1st time up to 30% of losses back.
     * 2nd time up to 22.5% of losses back.
     * Later times up to 15% of losses back.
     * Units with trait 1 or a leader with trait 4 always get up to 45%.
     *
     * @param unit
     * @return
     */
    int recoverableLossesMaximum(Unit unit) {
        int recoverTimes = unit.getRecoverTimes();
        float maxRecoverPercent;
        if (recoverTimes > 1) {
            maxRecoverPercent = 0.15f;
        } else if (recoverTimes == 1) {
            // 75% of the first-time 0.30.
            maxRecoverPercent = 0.22500001f;
        } else {
            maxRecoverPercent = LOSSES_RECOVERED_MAX;
        }

        // The trait value overrides the count-based share, even after repeated recoveries.
        if (unit.isHasTrait(1) || unit.isHasLeaderTrait(4)) {
            maxRecoverPercent = 0.45000002f;
        }

        // Truncates toward zero. E.g. start 100, HP 60, first time: 40 * 0.30 = 12. Second time:
        // 40 * 0.225 = 9.
        return (int)((unit.getStartHp() - unit.getHp()) * maxRecoverPercent);

    }

    /**
     * Returns the chance the unit will have disorder.
     * 25%, or 10% with a leader that has trait 4.
     *
     * @param unit
     * @return
     */
    float recoverDisorderChance (Unit unit) {
        if (unit.isHasLeaderTrait(4)) {
            return 0.1f;
        }
        return 0.25f;
    }
}
