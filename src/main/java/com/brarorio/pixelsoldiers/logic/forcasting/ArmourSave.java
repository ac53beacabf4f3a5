/*
 * Works out how many of a forecast's casualties the target's armour cancels. The resistance is the
 * target's armour save percent minus the attacker's weapon armour piercing, and it selects a saved
 * fraction of 0, 0.1, 0.9 or 0.1 plus the resistance. That fraction times the casualties,
 * truncated, is the number saved. getCasualtiesSavedByArmour stores both inputs in fields before
 * the private helpers read them, so those helpers only give valid results during that call.
 */
package com.brarorio.pixelsoldiers.logic.forcasting;

import com.brarorio.pixelsoldiers.unit.Unit;

class ArmourSave {

    private float armourPiercing;
    private float armour;
    private static final float ARMOUR_RESISTANCE_NONE = 0.0f;
    private static final float ARMOUR_RESISTANCE_LOW = 0.1f;
    private static final float ARMOUR_RESISTANCE_HIGHEST = 0.9f;

    /**
     * Example: 20 casualties, armour 0.4 and piercing 0.1 give a resistance of 0.3, which falls in
     * the middle band, so 0.1 + 0.3 = 0.4 and (int)(20 * 0.4) = 8 are saved.
     */
    int getCasualtiesSavedByArmour(Unit attackingUnit, Unit unitUnderAttack, int casualtiesIncludingArmourSave) {
        armourPiercing = attackingUnit.getWeaponXml().getArmourPiercing();
        armour = unitUnderAttack.getArmourSavePercent();
        return  (int)(casualtiesIncludingArmourSave * getArmourEffectiveness());
    }

    /**
     * The checks run in this order, so zero armour gives no save even when piercing is also zero.
     */
    private float getArmourEffectiveness() {
        if (isArmourNotEffective()) {
            return ARMOUR_RESISTANCE_NONE;
        } else if (isArmourSlightlyEffective()) {
            return ARMOUR_RESISTANCE_LOW;
        } else if (isArmourHighlyEffective()) {
            return ARMOUR_RESISTANCE_HIGHEST;
        } else {
            return getDecentlyEffectiveArmourEffectiveness();
        }
    }

    private boolean isArmourSlightlyEffective() {
        // Covers resistances from -0.3 to 0 inclusive; anything below -0.3 was already caught as
        // not effective.
        return (getArmourResistance() >= -0.3f && getArmourResistance() <= 0.0f);
    }

    private boolean isArmourNotEffective() {
        return (armour == 0.0f || getArmourResistance() < -0.3f);
    }

    private boolean isArmourHighlyEffective() {
       // Armour above 0.2 against a weapon with zero piercing saves 90% even when the resistance
       // is below 0.5.
       return (armourPiercing == 0 && armour > 0.2f) || getArmourResistance() >= 0.5f;
    }

    private float getArmourResistance() {
        return armour - armourPiercing;
    }

    /**
     * Reached for resistances between 0 and 0.5; e.g. 0.25 yields 0.35.
     */
    private float getDecentlyEffectiveArmourEffectiveness() {
        float effectiveness = ARMOUR_RESISTANCE_LOW + getArmourResistance();
        if (effectiveness > 0.9f) {
            effectiveness = ARMOUR_RESISTANCE_HIGHEST;
        }
        return effectiveness;
    }
}
