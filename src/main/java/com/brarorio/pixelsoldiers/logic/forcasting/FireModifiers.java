/*
 * Supplies the two factors FireForecaster multiplies into raw damage: a weapon modifier chosen by
 * the target's main type, and a fire modifier that starts at 1 and has each bonus or penalty added
 * to it. Example: accuracy 0.7 (+0.1), higher ground (+0.2), flanking (+0.2) and disorder (-0.3),
 * with the other terms at 0, give 1.2. Terrain and hill checks reuse the forecaster's GameState.
 */
package com.brarorio.pixelsoldiers.logic.forcasting;

import com.brarorio.pixelsoldiers.logic.forcasting.LeaderModifiers.LeaderAttackModifiers;
import com.brarorio.pixelsoldiers.logic.movement.MovementLogic;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.tiles.TileHelper;
import com.brarorio.pixelsoldiers.unit.Unit;

class FireModifiers {

    private static final float DISORDER_MODIFIER = -0.3f;
    private static final float RECOVERING_MODIFIER = -0.8f;
    private static final float ROUTED_MODIFIER = -0.9f;
    private TerrainModifier terrainModifier;
    private HillFireModifier hillFireModifier;
    private LeaderAttackModifiers leaderAttackModifiers;

    private FireForecaster fireForecaster;
    private GameState gameState;

    public FireModifiers(FireForecaster fireForecaster) {
        this.fireForecaster = fireForecaster;
        gameState = fireForecaster.gameState;
        terrainModifier = new TerrainModifier(gameState);
        hillFireModifier = new HillFireModifier(gameState);
        leaderAttackModifiers = new LeaderAttackModifiers();
    }

    /**
     * The terms are added to a base of 1, not multiplied, so two +0.2 bonuses give 1.4 rather than
     * 1.44.
     */
    float getFireModifiers(Unit attackingUnit, Unit enemyUnit, int attackType) {
        float fireModifiers;

        fireModifiers = 1;
        fireModifiers += leaderAttackModifiers.getAttachedLeaderFireModifier(attackingUnit, enemyUnit); //Accounts for leaders attached to units
        fireModifiers += hillFireModifier.getHillFireModifier(attackingUnit, enemyUnit); //20% fire bonus when on higher elevation
        fireModifiers += getDifficultyModifier(attackingUnit);
        fireModifiers += getAbilityModifier(attackingUnit, attackType); //ability minus 0.6, +0.1 accuracy for leader trait
        fireModifiers += getDisorderModifier(attackingUnit);
        fireModifiers += terrainModifier.getTerrainFireModifier(attackingUnit, enemyUnit);
        fireModifiers += getSkirmishModifier(attackingUnit, enemyUnit);
        fireModifiers += getFlankingModifier(attackingUnit, enemyUnit);
        return fireModifiers;
    }

    /**
     * Main type 4 is looked up through getMainTypeOriginal; types 1 and 7 both use the cavalry
     * modifier, and any type not listed gets 1.
     */
    float getMainTypeModifier(Unit attackingUnit, Unit enemyUnitAttackingOrDefending) {
        int mainType = enemyUnitAttackingOrDefending.getMainType();
        if (mainType == 4) {
            mainType = enemyUnitAttackingOrDefending.getMainTypeOriginal();
        }
        switch (mainType) {
            case 5:
                return attackingUnit.getWeaponXml().vsAirModifier;
            case 2:
                return attackingUnit.getWeaponXml().vsArtModifier;
            case 1:
                return attackingUnit.getWeaponXml().vsCavModifier;
            case 0:
                return attackingUnit.getWeaponXml().vsInfModifier;
            case 3:
                return attackingUnit.getWeaponXml().vsShipModifier;
            case 6:
                return attackingUnit.getWeaponXml().vsTankModifier;
            case 7:
                return attackingUnit.getWeaponXml().vsCavModifier;
            default:
                return 1;
        }
    }

    private boolean isFlankAttack(Unit unitFiring, Unit targetUnit) {
        // The flank test runs from the target's side: its unitFlank is given its own position and
        // the firer's position.
        return targetUnit.unitFlank.isFlankAttack(targetUnit.getPosition(), unitFiring.getPosition());
    }

    private float getFlankingModifier(Unit attack, Unit defend) {
        if (isFlankAttack(attack, defend)) {
            return 0.2f;
        } else {
            return 0;
        }
    }

    // morale state 1 = disordered, 2 = routed
    private float getDisorderModifier(Unit attackingUnit) {
        // Morale state 2 uses ROUTED_MODIFIER, so a routed unit fires with 0.9 taken off its
        // modifier.
        if (attackingUnit.unitMorale.getState() == 1) {
            return DISORDER_MODIFIER;
        } else if (attackingUnit.unitMorale.getState() == 2) {
            return ROUTED_MODIFIER;
        } else {
            return 0.0f;
        }
    }

    /**
     * 0.6 is the neutral point, so 0.8 gives +0.2 and 0.4 gives -0.2; air to air uses close combat
     * in place of accuracy.
     */
    private float getAbilityModifier(Unit attackingUnit, int attackType) {
        float accuracy;
        if (attackType == 1) {
            accuracy = attackingUnit.getCloseCombat(); //close combat is used for air to air
        } else {
            accuracy = getAccuracy(attackingUnit);
        }
        return accuracy - 0.6f;
    }

    private float getAccuracy(Unit attackingUnit) {
        if (attackingUnit.isHasLeaderTrait(5)) {
            return attackingUnit.getAccuracy() + 0.1f;
        } else {
            return attackingUnit.getAccuracy();
        }
    }

    // difficulty 0 and -1 give the player a fire bonus
    private float getDifficultyModifier(Unit attackingUnit) {
        // Only units of Settings.playerCurrentCountry get the difficulty bonus; any other
        // difficulty gives 0.
        if (Settings.playerCurrentCountry == attackingUnit.getCountry() && Settings.getDifficulty() == 0) {
            return 0.15f;
        } else if (Settings.playerCurrentCountry == attackingUnit.getCountry() && Settings.getDifficulty() == -1) {
            return 0.25f;
        }
        return 0.0f;
    }

    private int adjacentGoodOrderEnemies(Unit unitAttacking) {

        TileHelper tH = gameState.gameWorld.tileHelper;
        MovementLogic movementLogic = gameState.gameWorld.movementLogic;
        int goodOrderEnemies = 0;

        int x = unitAttacking.getPosition().x;
        int y = unitAttacking.getPosition().y;


        if (!tH.isTileEmpty(x, y + 1) && !tH.isTileEmptyOfEnemy(x, y + 1, unitAttacking)) {
            Unit otherUnit = movementLogic.getUnitAtTile(x, y + 1);
            if (otherUnit.unitMorale.getState() == 0 && !otherUnit.isDead())
                goodOrderEnemies++;
        }
        if (!tH.isTileEmpty(x, y - 1) && !tH.isTileEmptyOfEnemy(x, y - 1, unitAttacking)) {
            Unit otherUnit = movementLogic.getUnitAtTile(x, y - 1);
            if (otherUnit.unitMorale.getState() == 0 && !otherUnit.isDead())
                goodOrderEnemies++;
        }
        if (!tH.isTileEmpty(x - 1, y) && !tH.isTileEmptyOfEnemy(x - 1, y, unitAttacking)) {
            Unit otherUnit = movementLogic.getUnitAtTile(x - 1, y);
            if (otherUnit.unitMorale.getState() == 0 && !otherUnit.isDead())
                goodOrderEnemies++;
        }
        if (!tH.isTileEmpty(x + 1, y) && !tH.isTileEmptyOfEnemy(x + 1, y, unitAttacking)) {
            Unit otherUnit = movementLogic.getUnitAtTile(x + 1, y);
            if (otherUnit.unitMorale.getState() == 0 && !otherUnit.isDead())
                goodOrderEnemies++;
        }
        return goodOrderEnemies;
    }


    private float getSkirmishModifier(Unit attackingUnit, Unit enemyUnit) {
        return 0;
    }
}
