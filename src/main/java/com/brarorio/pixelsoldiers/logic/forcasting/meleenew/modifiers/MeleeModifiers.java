/*
 * Sums every melee modifier into one signed melee point total, with positive favouring the
 * attacker. getMeleePoints stores both units in fields for the private helpers and evaluates the
 * terms left to right. Each call overwrites those fields, so one instance serves one calculation
 * at a time.
 */
package com.brarorio.pixelsoldiers.logic.forcasting.meleenew.modifiers;

import com.brarorio.pixelsoldiers.logic.forcasting.meleenew.UnitMelee;

public class MeleeModifiers {
    private UnitMelee attackerMelee;
    private UnitMelee defenderMelee;
    private final MeleeModifierCavalryVsInfantry cavalryVsInfantryModifier;
    private final MeleeModifierTerrain terrainModifier;
    private final MeleeModifierFormation modifierFormation;
    private final MeleeModifierFlank modifierFlank;
    private final MeleeModifierLeaderTraits modifierLeaderTraits;

    public MeleeModifiers() {
        cavalryVsInfantryModifier = new MeleeModifierCavalryVsInfantry();
        terrainModifier = new MeleeModifierTerrain();
        modifierFormation = new MeleeModifierFormation();
        modifierFlank = new MeleeModifierFlank();
        modifierLeaderTraits = new MeleeModifierLeaderTraits();
    }

    public int getMeleePoints(UnitMelee attackerMelee, UnitMelee defenderMelee) {
        this.attackerMelee = attackerMelee;
        this.defenderMelee = defenderMelee;

        // First, so the cavalry modifier holds the units getMeleeAbilityAdvantage asks it about.
        int meleePoints = cavalryVsInfantryModifier.getModifier(attackerMelee, defenderMelee)
                + getMeleeAbilityAdvantage()
                + getMoraleStateAdvantage()
                + terrainModifier.getModifier(attackerMelee, defenderMelee)
                + modifierFormation.getModifier(attackerMelee, defenderMelee)
                + modifierFlank.getModifier(attackerMelee, defenderMelee)
                + modifierLeaderTraits.getAttachedLeaderMeleeModifier(attackerMelee, defenderMelee)
                + getHpAdvantage();
        return meleePoints;
    }

    private int getMeleeAbilityAdvantage() {
        if (cavalryVsInfantryModifier.isCavVsCloseOrderInf() ) {
            return 0;
        }
        // Scales both abilities by ten before rounding the difference; for example, 0.7 against
        // 0.45 gives round(2.5) = 3. Cavalry against close-order infantry ignores ability
        // entirely.
        return Math.round((attackerMelee.getMeleeAbility() * 10f) - (defenderMelee.getMeleeAbility() * 10f));
    }

    private int getMoraleStateAdvantage() {
        // Only the defender's morale counts: state 0 costs the attacker a point, states 1 and 2
        // add 2 and 3, and any other state adds nothing.
        if (defenderMelee.getMoraleState() == 0) {
            return -1;
        } else if (defenderMelee.getMoraleState() == 1) {
            return 2;
        } else if (defenderMelee.getMoraleState() == 2) {
            return 3;
        }
        return 0;
    }

    private int getHpAdvantage() {
        int defenderHpBeforeCharge = defenderMelee.getHpBeforeCharge();

        // Each full 100 hp of difference is one point, truncated toward zero and clamped to ±4:
        // 850 vs 600 gives 2, 600 vs 799 gives -1, and a 1000 gap gives 4.
        int hpAdvantage = (int) ((attackerMelee.getHpBeforeCharge() - defenderHpBeforeCharge) / 100f);
        if (hpAdvantage > 4) {
            hpAdvantage = 4;
        } else if (hpAdvantage < -4) {
            hpAdvantage = -4;
        }

        return hpAdvantage;
    }


}
