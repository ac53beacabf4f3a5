package com.brarorio.pixelsoldiers.logic.forcasting.meleenew;

import com.brarorio.pixelsoldiers.logic.forcasting.meleenew.modifiers.MeleeModifiers;

/**
 * Melee points of one charge before any dice, and the odds the attacker wins once the dice are
 * rolled.
 */
public class MeleeForecast {

    private final UnitMelee attackerMelee;
    private final UnitMelee defenderMelee;
    private final MeleeModifiers meleeModifiers;

    public MeleeForecast(UnitMelee attackerMelee, UnitMelee defenderMelee) {
        this.attackerMelee = attackerMelee;
        this.defenderMelee = defenderMelee;
        meleeModifiers = new MeleeModifiers();
    }

    /**
     * Signed from the attacker's view; above 0 favours the attacker.
     */
    public int getMeleePointsForecast() {
        return meleeModifiers.getMeleePoints(attackerMelee, defenderMelee);
    }

    /**
     * The share of dice faces that would lift the points above 0. Example: points 0 win on 2 of
     * the 5 faces, 40%; points 3 win on all, 100%.
     */
    public int getPercentOddsForAttackerSuccess() {
        int sidesThatBringSuccess = MeleeDice.getNumberOfDiceSidesThatBringSuccess(getMeleePointsForecast());
        return sidesThatBringSuccess * 100 / MeleeDice.getNumberOfSides();
    }
}
