/*
 * Holds a unit's morale state (ok, disorder or rout) and its separate morale statistic. setState
 * applies unit-specific rules, while the save-file setter bypasses them.
 */
package com.brarorio.pixelsoldiers.unit;

public class UnitMorale {
    private Unit unit;
    public static final int MORALE_STATE_OK = 0;
    public static final int MORALE_STATE_DISORDER = 1;
    public static final int MORALE_STATE_ROUT = 2;
    private int state;
    private float moraleStatistic;

    UnitMorale(Unit unit) {
        this.unit = unit;
        state = MORALE_STATE_OK; // 0 = ok, 1 = disorder, 2 = rout
    }

    public int getState() {
        return state;
    }

    public boolean isStateOk() {
        return state == MORALE_STATE_OK;
    }

    /**
     * Aircraft are always kept OK whatever state is requested; a static-AI unit put into rout
     * loses its static-AI flag.
     */
    public void setState(int moralState) {
        if(unit.getMainType() == UnitMainType.MAIN_TYPE_AIRCRAFT) {
            state = MORALE_STATE_OK;
            return;
        }
        state = moralState;
        if(unit.isStaticAi() && moralState == MORALE_STATE_ROUT) {
            unit.setStaticAi(false);
        }
    }

    public float getMoraleStatistic() {
        return moraleStatistic;
    }

    public void setMoraleStateFromSaveFile(int state) {
        this.state = state;
    }

    public void setMoraleStatistic(float moraleStatistic) {
        this.moraleStatistic = moraleStatistic;
    }
}
