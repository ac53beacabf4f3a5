/*
 * Applies the terrain side effects of one shot, in this order: possible trench damage, a breach
 * check, then an explosion at the target's tile using the shooter's weapon data. Shots at air
 * targets return before any of the three.
 */
package com.brarorio.pixelsoldiers.logic;

import com.brarorio.pixelsoldiers.entities.breach.BreachTest;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class AttackResultsOnTerrainTest {

    public static void test(GameState gameState, Unit shooterUnit, Unit targetUnit) {
        if (isFiringAtAirTarget(targetUnit)) {
            return;
        }

        gameState.gameWorld.trenchTileCollection.resolvePossibleDamageToTrench(shooterUnit, targetUnit);
        BreachTest.breachTestAndResolve(gameState, shooterUnit, targetUnit);
        gameState.gameWorld.explosionTile.setNewExplosionHereIfApplicable(targetUnit.getPosition().x, targetUnit.getPosition().y, shooterUnit.getWeaponXml());

    }

    private static boolean isFiringAtAirTarget(Unit targetUnit) {
        // main type 5 is the air unit type
        if (targetUnit.getMainType() == 5) {
            return true;
        } else {
            return false;
        }
    }
}
