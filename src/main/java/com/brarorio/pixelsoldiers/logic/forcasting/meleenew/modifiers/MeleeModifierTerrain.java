/*
 * Scores the terrain and elevation terms of the melee point sum, where positive favours the
 * attacker, so the combined result ranges from -3 to +1.
 */
package com.brarorio.pixelsoldiers.logic.forcasting.meleenew.modifiers;

import com.brarorio.pixelsoldiers.logic.forcasting.meleenew.UnitMelee;
import com.brarorio.pixelsoldiers.reference.terrain.TerrainDefence;

class MeleeModifierTerrain {
    private UnitMelee attackerMelee;
    private UnitMelee defenderMelee;

    private int attackerMainType;
    private int defenderMainType;

    int getModifier(UnitMelee attackerMelee, UnitMelee defenderMelee) {
        this.attackerMelee = attackerMelee;
        this.defenderMelee = defenderMelee;
        attackerMainType = attackerMelee.getMainType();
        defenderMainType = defenderMelee.getMainType();

        return getTerrainAdvantage() + getHighElevationMeleePoints();
    }

    private int getTerrainAdvantage() {
        float addedDefence = TerrainDefence.getTotalFireDefenceHere(defenderMelee.getTerrain(), defenderMelee.getBreachLevel(), defenderMelee.getTrenchLevel());

        // Only the defender's tile counts; for example, a total defence of 0.3 gives -1, 0.5 gives
        // -2, and anything under 0.2 gives 0.
        if (addedDefence >= 0.2f && addedDefence < 0.4f) {
            return -1;
        } else if (addedDefence >= 0.4f) {
            return -2;
        }
        return 0;
    }

    private int getHighElevationMeleePoints() {

        // Any height difference is worth exactly one point, whatever its size.
        if (attackerMelee.getElevation() > defenderMelee.getElevation()) {
            return 1;
        } else if (defenderMelee.getElevation() > attackerMelee.getElevation()) {
            return -1;
        }
        return 0;
    }
}
