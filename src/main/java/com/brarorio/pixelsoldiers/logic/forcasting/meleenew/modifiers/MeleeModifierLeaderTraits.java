package com.brarorio.pixelsoldiers.logic.forcasting.meleenew.modifiers;

import com.brarorio.pixelsoldiers.logic.forcasting.meleenew.UnitMelee;

class MeleeModifierLeaderTraits {
    private static final int BLOODY_LEADER_POINTS = 1;

    /**
     * A bloody leader drives his own side on: 1 point for the attacker's, -1 for the defender's,
     * so two cancel out.
     */
    int getAttachedLeaderMeleeModifier(UnitMelee attackerMelee, UnitMelee defenderMelee) {
        int points = 0;
        if (attackerMelee.isBloodyLeader()) {
            points += BLOODY_LEADER_POINTS;
        }
        if (defenderMelee.isBloodyLeader()) {
            points -= BLOODY_LEADER_POINTS;
        }
        return points;
    }
}
