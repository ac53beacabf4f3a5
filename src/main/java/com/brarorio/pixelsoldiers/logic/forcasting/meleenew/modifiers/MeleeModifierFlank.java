package com.brarorio.pixelsoldiers.logic.forcasting.meleenew.modifiers;

import com.brarorio.pixelsoldiers.logic.forcasting.meleenew.UnitMelee;

class MeleeModifierFlank {
    private static final int FLANK_ATTACK_POINTS = 1;
    private static final int SURROUNDED_POINTS = 1;
    private static final int FLANKS_HIT_TO_BE_SURROUNDED = 3;

    /**
     * A charge into the defender's flank gives 1 point, and 1 more once the defender has been hit
     * from 3 or more directions this turn. Both snapshots carry the same flank flag, so the
     * defender's is read.
     */
    int getModifier(UnitMelee attackerMelee, UnitMelee defenderMelee) {
        int points = 0;
        if (defenderMelee.isFlankAttack()) {
            points += FLANK_ATTACK_POINTS;
        }
        if (defenderMelee.getFlanksHitThisTurn() >= FLANKS_HIT_TO_BE_SURROUNDED) {
            points += SURROUNDED_POINTS;
        }
        return points;
    }
}
