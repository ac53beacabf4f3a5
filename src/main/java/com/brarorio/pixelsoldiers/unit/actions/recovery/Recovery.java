/*
 * Decides whether a unit may recover lost strength and supplies the figures that the prompt text
 * and the resolver both use: the minimum recoverable losses, derived from RecoveryMaximum's
 * maximum, and the disorder chance. The constructor wires RecoveryMsgText and ResolveRecovery back
 * to this object, and they later read its unit and recoveryMaximum fields directly. Both figures
 * are recomputed from the unit's current hp on every call.
 */
package com.brarorio.pixelsoldiers.unit.actions.recovery;

import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.leadership.LeaderShipPoints;
import com.brarorio.pixelsoldiers.unit.Unit;

public class Recovery {
    public static final float LOSSES_RECOVERED_MAX_MIN_CAP = 0.5f; // Min is at least half of the max. So if max is 10, then min will be 5 or more

    public static final int LP_COST_TO_RECOVER = 1;

    /**
     * The cast truncates toward zero, so a maximum of 7 gives (int)(7 * 0.5) = 3, and a maximum of
     * 0 gives 0.
     */
    int getRecoverableLossesMinimum() {
        return (int) (recoveryMaximum.getRecoverableLossesMaximum(this.unit) * LOSSES_RECOVERED_MAX_MIN_CAP);
    }

    /**
     * Returned as a fraction between 0 and 1; callers multiply by 100 for a percentage roll or for
     * display.
     */
    float getRecoverDisorderChance() {
        float disorderChance = 0.25f;
        if (unit.isHasLeaderTrait(4)) {
            disorderChance = 0.1f;
        }

        return disorderChance;
    }

    public RecoveryMsgText recoveryMsgText;
    public ResolveRecovery resolveRecovery;
    Unit unit;
    RecoveryMaximum recoveryMaximum;

    public Recovery(Unit unit) {
        this.unit = unit;

        recoveryMsgText = new RecoveryMsgText(this);
        resolveRecovery = new ResolveRecovery(this);
        recoveryMaximum = new RecoveryMaximum();
    }

    /**
     * A null unit and operational game mode both refuse at once. The && chain stops at the first
     * false condition, so lp is only read once morale, ability and hp checks have passed.
     */
    public boolean canUnitRecover(LeaderShipPoints lp) {
        if (unit == null) {
            return false;
        }
        if (isOp()) {
            return false;
        }
        return unit.unitMorale.getState() == 0
                && unit.isAbilitiesAvailableThisTurn()
                && unit.getHp() < unit.getStartHp()
                && lp.getLpRemaining(unit.getCountry())
                    >= lp.lpCostFromUnitAction(unit, LeaderShipPoints.LEADERSHIP_ACTION.RECOVER)
                && !unit.isQuickMarch();
    }

    private boolean isOp() {
        return GameMode.getInstance().isOperational();
    }
}
