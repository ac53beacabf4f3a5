package com.brarorio.pixelsoldiers.logic.forcasting.meleenew.casualties;

import com.brarorio.pixelsoldiers.logic.forcasting.meleenew.UnitMelee;

/**
 * Men of a defender who lost a charge that are taken prisoner, as a share of his hp before the
 * charge. The worse his morale state, the more give themselves up.
 */
public class DefendersCapturedCalculator {

    private static final float PROPORTION_CAPTURED_GOOD_ORDER = 0.05f;
    private static final float PROPORTION_CAPTURED_DISORDERED = 0.1f;
    private static final float PROPORTION_CAPTURED_ROUTING = 0.2f;

    /**
     * Truncated: 400 hp in disorder gives 40, 390 hp in good order gives 19.
     */
    public int calculateDefendersCapturedDuringCharge(UnitMelee defenderMelee) {
        return (int) (defenderMelee.getHpBeforeCharge() * getProportionCaptured(defenderMelee.getMoraleState()));
    }

    // morale state 1 = disordered, 2 = routing
    private float getProportionCaptured(int moraleState) {
        if (moraleState == 1) {
            return PROPORTION_CAPTURED_DISORDERED;
        } else if (moraleState == 2) {
            return PROPORTION_CAPTURED_ROUTING;
        }
        return PROPORTION_CAPTURED_GOOD_ORDER;
    }
}
