/*
 * Drives an airborne unit. doDestinationBehavior may switch it to air destination 0 when fuel or
 * hp is low. doAttackBehavior treats it as a bomber or a fighter by comparing two combat stats.
 * Fighters first try a random enemy aircraft returned by AirLocation for argument 2. They fall
 * back to a ground attack if none is found or attackRequested refuses.
 */
package com.brarorio.pixelsoldiers.ai_new.lieutenant;

import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.actions.LieutenantAttack;
import com.brarorio.pixelsoldiers.reference.AirLocation;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

public class BehaviorAirUnitAtSky extends BehaviorAir {

    GameState gameState;

    public BehaviorAirUnitAtSky(GameState gameState) {
        this.gameState = gameState;
    }

    @Override
    public void doDestinationBehavior(Unit unit) {
        // Both checks may set the same destination, and neither clears it, so a fueled, healthy
        // unit keeps whatever destination it already had.
        destinationAirfieldIfLowOnFuel(unit);
        destinationAirfieldIfBadlyDamage(unit);
    }

    private void destinationAirfieldIfLowOnFuel(Unit unit) {
        // A fuel of exactly 25 already triggers the return.
        if (unit.getFuel() <= 25) {
            unit.lieutenant.setAiAirDestination(0);
        }
    }

    private void destinationAirfieldIfBadlyDamage(Unit unit) {
        // Uses the starting hp, not the XML hp used on the airfield. For example, with a start hp
        // of 10, the unit turns back once hp drops below 5.
        if (unit.getHp() < unit.getStartHp() / 2) {
            unit.lieutenant.setAiAirDestination(0);
        }
    }

    @Override
    public void doAttackBehavior(Unit unit) {
        if (isBomber(unit)) {
            doBomberAttack(unit);
        } else {
            doFighterAttack(unit);
        }
    }

    private void doBomberAttack(Unit unit) {
        makeGroundAttack(unit, new LieutenantAttack(gameState));
    }

    private void doFighterAttack(Unit unit) {
        // look for enemy aircraft to shoot down if possible
        if (attackAnyEnemyAircraft(unit)) {
            // Done
        } else {
            makeGroundAttack(unit, new LieutenantAttack(gameState));
        }
    }

    private void makeGroundAttack(Unit unit, LieutenantAttack lieutenantAttack) {
        // Collects the unit's targets from the game world first, then lets LieutenantAttack attack
        // if an enemy is in range.
        unit.collectTargets(gameState.gameWorld);
        lieutenantAttack.attackAnyGroundTargetsWithUnitIfAnyEnemyInRange(unit);
    }

    private static boolean isBomber(Unit unit) {
        // A tie counts as a fighter. For example, bombing 3 against air combat 3 takes the fighter
        // path.
        return unit.getAirToGroundBombingStat() > unit.getAirToAirCombatStat();
    }

    private boolean attackAnyEnemyAircraft(Unit unit) {
        Unit enemyAircraftInAHex = AirLocation.getRandomEnemyUnitAtLocation(2, unit.getCountry(), gameState.gameWorld.level.getAirUnits());
        if (enemyAircraftInAHex != null) {
            // attackConfirmedByAi runs only when attackRequested accepts this pair. Returning true
            // then makes the fighter skip the ground attack.
            if (gameState.gameWorld.attackLogic.attackRequested(unit, enemyAircraftInAHex)) {
                gameState.gameWorld.attackLogic.attackConfirmedByAi(2);
                return true;
            }
        }
        return false;
    }
}
