/*
 * Supplies the formation term of the melee point sum, which is zero for every pair of units: the
 * defender's formation is read and the result discarded.
 */
package com.brarorio.pixelsoldiers.logic.forcasting.meleenew.modifiers;

import com.brarorio.pixelsoldiers.logic.forcasting.meleenew.UnitMelee;

class MeleeModifierFormation {
    private UnitMelee attackerMelee;
    private UnitMelee defenderMelee;

    int getModifier(UnitMelee attackerMelee, UnitMelee defenderMelee) {
        this.attackerMelee = attackerMelee;
        this.defenderMelee = defenderMelee;
        return getFormationAdvantage();
    }

    private int getFormationAdvantage() {
        defenderMelee.getFormation();
        return 0;
    }

}
