/*
 * Turns an attacker's strength and weapon into raw damage: the weapon's effectiveness at the
 * distance between the units, times the fraction of the attacker's XML HP it has left, times the
 * target's XML HP, truncated. Example: effectiveness 0.5 and an attacker at 60 of 100 HP give 0.3,
 * and a target with 200 XML HP then takes 60.
 */
package com.brarorio.pixelsoldiers.logic.forcasting;

import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.WeaponXml;

public class FireDamage {

    /**
     * Holds the HP passed to the latest call, which getFractionOfAttackingUnitRemaining reads;
     * FireForecaster passes current HP plus an estimate offset.
     */
    private int attackingUnitHp;

    int getDamageAmountFromUnit(Unit attackingUnit, Unit enemyUnit, int attackingUnitHp) {
        this.attackingUnitHp = attackingUnitHp;

        float fractionOfUnitToDestroy = FireDamage.this.getFractionOfUnitToDestroy(attackingUnit, enemyUnit);

        return (int) (enemyUnit.getXmlHp() * fractionOfUnitToDestroy); //need to use whole number for units
    }

    private float getFractionOfUnitToDestroy(Unit attackingUnit, Unit enemyUnit) {
        float effectiveness = WeaponXml.getWeaponEffectiveness(attackingUnit.getWeaponXml(), getDistanceBetweenUnits(attackingUnit, enemyUnit));
        float fractionRemaining = getFractionOfAttackingUnitRemaining(attackingUnit);
        float fractionOfUnitToDestroy = effectiveness * fractionRemaining;
        return fractionOfUnitToDestroy;
    }

    private float getFractionOfAttackingUnitRemaining(Unit attackingUnit) {
        // The float cast avoids integer division; an HP above the XML value yields a fraction
        // above 1.
        return (float) attackingUnitHp / attackingUnit.getXmlHp();
    }

    private int getDistanceBetweenUnits(Unit attackingUnit, Unit enemyUnit) {
        if (attackingUnit.getMainType() == 5) { // air units always count as adjacent
            return 1;
        } else {
            // The distance is truncated to whole tiles before WeaponXml looks up the
            // effectiveness.
            return (int) attackingUnit.getDistanceFromUnit(enemyUnit.getPosition());
        }
    }
}
