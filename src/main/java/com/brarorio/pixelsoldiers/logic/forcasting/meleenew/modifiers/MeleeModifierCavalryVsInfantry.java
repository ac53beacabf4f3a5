package com.brarorio.pixelsoldiers.logic.forcasting.meleenew.modifiers;

import com.brarorio.pixelsoldiers.logic.forcasting.meleenew.UnitMelee;
import com.brarorio.pixelsoldiers.reference.Formation;
import com.brarorio.pixelsoldiers.unit.UnitMainType;

class MeleeModifierCavalryVsInfantry {
    private static final int CAVALRY_VS_LOOSE_ORDER_INFANTRY_POINTS = 2;

    private UnitMelee attackerMelee;
    private UnitMelee defenderMelee;

    /**
     * Cavalry charging infantry in skirmish or open order gets 2 points. Against close order
     * there are no points here; MeleeModifiers drops the melee ability advantage instead.
     */
    int getModifier(UnitMelee attackerMelee, UnitMelee defenderMelee) {
        this.attackerMelee = attackerMelee;
        this.defenderMelee = defenderMelee;
        if (isCavVsInf() && !isCavVsCloseOrderInf()) {
            return CAVALRY_VS_LOOSE_ORDER_INFANTRY_POINTS;
        }
        return 0;
    }

    /**
     * Reads the units of the last getModifier call.
     */
    boolean isCavVsCloseOrderInf() {
        return isCavVsInf() && defenderMelee.getFormation() == Formation.FORMATION_CLOSE;
    }

    private boolean isCavVsInf() {
        return attackerMelee.getMainType() == UnitMainType.MAIN_TYPE_CAVALRY
                && defenderMelee.getMainType() == UnitMainType.MAIN_TYPE_INFANTRY;
    }
}
