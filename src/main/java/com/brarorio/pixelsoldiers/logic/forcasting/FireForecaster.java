/*
 * Predicts the losses from an exchange of fire between two units. For each side that can fire,
 * checked through attackLogic as air-to-air or ground fire, FireDamage gives raw damage. That
 * damage is scaled by the weapon's modifier against the target's type and by the summed fire
 * modifiers, then reduced by ArmourSave. Any side that can fire is forecast at least 3 losses. The
 * public methods each return one element of the two-element result, index 0 for the target and
 * index 1 for the firer.
 */
package com.brarorio.pixelsoldiers.logic.forcasting;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class FireForecaster {

    private FireModifiers fireModifiers;
    private FireDamage fireDamage;
    private ArmourSave armourSave;

    GameState gameState;

    public FireForecaster(GameState gameState) {
        this.gameState = gameState;
        fireModifiers = new FireModifiers(FireForecaster.this);
        fireDamage = new FireDamage();
        armourSave = new ArmourSave();
    }

    public int getFireForecastLossesForAttacker(Unit attackingUnit, Unit enemyUnit) {
        // Forecasts with no adjustment to the defender's HP.
        return getFireForecastLossesForAttacker(attackingUnit, enemyUnit, 0);
    }

    /**
     * The counter-fire is still worked out, but only the defender's losses at index 0 are
     * returned.
     */
    public int getFireForecastedLossesForDefender(Unit attackingUnit, Unit defendingUnit) {
        int attackType = getAirAttackType(attackingUnit, defendingUnit);
        boolean canAttackerFireAtDefender = canUnitFireAtUnit(attackingUnit, defendingUnit, attackType);
        boolean canDefenderCounterFire = canUnitFireAtUnit(defendingUnit, attackingUnit, attackType);
        int[] forecast = forecast(attackingUnit, defendingUnit, canAttackerFireAtDefender, canDefenderCounterFire);
        int losses = forecast[0];

        return losses;
    }

    /**
     * estimateAtDefendersHp is added to the defender's current HP for its counter-fire, so a
     * caller can forecast against a defender at a different strength.
     */
    public int getFireForecastLossesForAttacker(Unit attackingUnit, Unit enemyUnit, int estimateAtDefendersHp) {
        int attackType = getAirAttackType(attackingUnit, enemyUnit);
        boolean canAttackerFireAtDefender = canUnitFireAtUnit(attackingUnit, enemyUnit, attackType);
        boolean canDefenderCounterFire = canUnitFireAtUnit(enemyUnit, attackingUnit, attackType);
        int[] forecast = forecast(attackingUnit, enemyUnit, canAttackerFireAtDefender, canDefenderCounterFire, 0, estimateAtDefendersHp);
        int losses = forecast[1];
        return losses;
    }


    /**
     * Counter-fire checks get the attack type of the original attacker and target, so a ground
     * unit answering an air attacker (type 0) is tested with the ground-fire check.
     */
    private boolean canUnitFireAtUnit(Unit attackingUnit, Unit enemyUnit, int attackType) {
        if (attackType == 1) { // air to air
            return gameState.gameWorld.attackLogic.isAirToAirFirePossible(attackingUnit, enemyUnit);
        } else {
            return gameState.gameWorld.attackLogic.isGroundFirePossible(attackingUnit, enemyUnit);
        }
    }

    // 1 = air to air, 0 = air to ground, -1 = ground attack
    private int getAirAttackType(Unit unitFiring, Unit targetUnit) {
        int attackType;
        if (unitFiring.getMainType() == 5) {
            if (targetUnit.getMainType() == 5) {
                attackType = 1;
            } else {
                attackType = 0;
            }
        } else {
            attackType = -1;
        }
        return attackType;
    }


    private int getDistanceBetweenUnits(Unit unitFiring, Unit targetUnit) {
        int distance;
        int attackType = getAirAttackType(unitFiring, targetUnit);
        if (attackType == 1 || attackType == 0) {
            distance = 1;
        } else {
            distance = (int) unitFiring.getDistanceFromUnit(targetUnit.getPosition());
        }
        return distance;
    }


    private int[] forecast(Unit attackingUnit, Unit enemyUnit, boolean canAttackerFireAtDefender, boolean canDefenderCounterFire) {
        return forecast(attackingUnit, enemyUnit, canAttackerFireAtDefender, canDefenderCounterFire, 0, 0);
    }

    ////FIRE FORECAST////////////////////////////////////////////////////////
    //Returns the forecast losses: [0] for the target, [1] for the unit firing
    private int[] forecast(Unit unitFiring, Unit targetUnit, boolean canAttackerFireAtDefender, boolean canDefenderCounterFire, int estimateAtAttackersHp, int estimateAtDefendersHp) {

        Loggy.Log(2, "-NEW FIRE FORECAST-");

        // The attack type is worked out once for the firer and target and is reused for the
        // counter-fire's modifiers as well.
        int airAttackType = getAirAttackType(unitFiring, targetUnit);

        int damageFromAttacker;
        if (canAttackerFireAtDefender)
            damageFromAttacker = getDamageCausedByUnit(unitFiring, targetUnit, estimateAtAttackersHp, airAttackType);
        else
            damageFromAttacker = 0;

        int damageFromDefender;
        if (canDefenderCounterFire)
            damageFromDefender = getDamageCausedByUnit(targetUnit, unitFiring, estimateAtDefendersHp, airAttackType);
        else
            damageFromDefender = 0;

        int[] fireForecastCasualties = new int[2];
        // The minimum is applied after the armour save, so a side that can fire always gives at
        // least 3 losses even when armour cancels everything.
        fireForecastCasualties[0] = getAtLeastMinimumLosses(damageFromAttacker, canAttackerFireAtDefender); //the defender casualties
        fireForecastCasualties[1] = getAtLeastMinimumLosses(damageFromDefender, canDefenderCounterFire); //the attacker casualties

        logLosses(fireForecastCasualties[1], fireForecastCasualties[0]);

        return fireForecastCasualties;
    }

    private int getDamageCausedByUnit(Unit unitFiring, Unit targetUnit, int estimateAtAttackersHp, int airAttackType) {
        // The three factors are multiplied and truncated once, then armour is taken from that
        // whole number; e.g. 40 * 1.5 * 1.2 = 72, and armour 0.4 saves 28, leaving 44.
        int damageAmount = (int) (fireDamage.getDamageAmountFromUnit(unitFiring, targetUnit, unitFiring.hp + estimateAtAttackersHp)
                * fireModifiers.getMainTypeModifier(unitFiring, targetUnit)
                * fireModifiers.getFireModifiers(unitFiring, targetUnit, airAttackType));
        damageAmount -= armourSave.getCasualtiesSavedByArmour(unitFiring, targetUnit, damageAmount);
        return damageAmount;
    }

    //Not used anymore
    private int getDamageCausedAfterReducingForTargetHpRatio(int damageAmount, int modifiedTargetUnitsHp) {
        int modifiedHp = modifiedTargetUnitsHp > 5 ? 5 : modifiedTargetUnitsHp;
        return damageAmount / modifiedHp;
    }

    /**
     * The first argument is the attacker's loss and the second the defender's, the reverse of the
     * array order.
     */
    private void logLosses(int loss, int loss2) {
        Loggy.Log(2, "ESTIMATED LOSS...");
        Loggy.Log(2, "defender loss = " + loss2);
        Loggy.Log(2, "attacker loss = " + loss);
    }


    //Raises any loss below 3 to 3 when the unit can fire
    private int getAtLeastMinimumLosses(int losses, boolean canFire) {
        // A side that cannot fire keeps its value, which forecast sets to 0.
        if (losses < 3 && canFire) {
            return 3;
        } else {
            return losses;
        }
    }
}
