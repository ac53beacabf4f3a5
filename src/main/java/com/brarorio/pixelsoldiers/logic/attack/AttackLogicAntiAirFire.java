/*
 * Gathers, when built for a strike, the units hostile to the plane's country that can fire at
 * aircraft and stand within ANTI_AIR_RANGE of the attacked ground unit, fires each still-living
 * one once at the attack's attacker, and sums the damage they cause. The sum only answers
 * isPlaneWillBeDestroyedByFire until finalizePlaneDamageFromFireAfterFadeOut applies it as
 * casualties to the attack's attacker.
 */
package com.brarorio.pixelsoldiers.logic.attack;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions;
import com.brarorio.pixelsoldiers.unit.Unit;

import java.util.ArrayList;

public class AttackLogicAntiAirFire {

    /**
     * Built once in the constructor and never rebuilt, so units that move into range later do not
     * join.
     */
    private ArrayList<Unit> enemyUnitsThatCanFireAtPlaneList;

    public static final int ANTI_AIR_RANGE = 3;
    public static final int ANTI_AIR_DAMAGE = 14;

    GameState gameState;

    boolean antiCraftFired;
    int damageCausedToPlane;

    AttackLogicAntiAirFire(GameState gameState, Unit plane, Unit enemy) {
        this.gameState = gameState;
        antiCraftFired = false;
        createListOfEnemyUnitsThatCanFireAtPlane(gameState, plane, enemy);
        damageCausedToPlane = 0;
    }

    private void createListOfEnemyUnitsThatCanFireAtPlane(GameState gameState, Unit plane, Unit enemy) {
        enemyUnitsThatCanFireAtPlaneList = new ArrayList<>();
        int country = plane.getCountry();
        for (int i = 0; i < gameState.gameWorld.level.getUnits().size(); i++) {
            Unit unit = gameState.gameWorld.level.getUnits().get(i);
            if(unit.isEnemy(country)) {
                if(isAbleToFireAtPlane(gameState, unit, enemy, plane)) {
                    enemyUnitsThatCanFireAtPlaneList.add(unit);
                }
            }
        }
        Loggy.Log(1, "numEnemies that can fire back = " +  enemyUnitsThatCanFireAtPlaneList.size());
    }

    /**
     * Range is measured from the unit to the attacked ground unit, not to the plane; a weapon with
     * vsAirModifier of zero or less never qualifies. With the modifier positive, distance 3
     * qualifies and 4 does not.
     */
    private static boolean isAbleToFireAtPlane(GameState gameState, Unit unit, Unit enemy, Unit plane) {
        PointJP currPos = unit.getPosition();
        PointJP targetPos = enemy.getPosition();
        final int distance = DistanceAndRelativePositions.getDistance(currPos.x, currPos.y, targetPos.x, targetPos.y);
        if(unit.getWeaponXml().vsAirModifier <= 0) {
            return false;
        }
        return distance <= ANTI_AIR_RANGE;
    }

    public void antiAircraftFireIfNotYetFired() {
        // The flag makes repeated calls harmless; units that died since the list was built are
        // skipped.
        if(!antiCraftFired) {
            AttackLogic attackLogic = gameState.gameWorld.attackLogic;
            ArrayList<Unit> enemyUnitsThatCanFireAtPlaneList = this.enemyUnitsThatCanFireAtPlaneList;
            for (int i = 0; i < enemyUnitsThatCanFireAtPlaneList.size(); i++) {
                Unit unit = enemyUnitsThatCanFireAtPlaneList.get(i);
                if(!unit.isDead()) {
                    unit.commenceNewFire(attackLogic.attacker);
                    damageCausedToPlane += calculateDamageCausedByAntiAirFireUnit(unit);
                }
            }
            antiCraftFired = true;
        }
    }

    private int calculateDamageCausedByAntiAirFireUnit(Unit unit) {
        final float vsAirModifier = unit.getWeaponXml().vsAirModifier;
        // Truncates toward zero: a modifier of 0.5 gives 10 damage, 0.33 gives 6.
        final int vsAirDamage = (int) (20 * vsAirModifier);
        return vsAirDamage;
    }

    // fire damage is calculated and stored beforehand.
    public void finalizePlaneDamageFromFireAfterFadeOut() {
        // plane losses registered here
        gameState.gameWorld.attackLogic.attacker.unitCasualtyStats.addCasualtiesNew(damageCausedToPlane, gameState);
        Loggy.Log(2, "Total damage on plane = " +  damageCausedToPlane);
    }

    public boolean isPlaneWillBeDestroyedByFire(Unit plane) {
        // Two units with modifier 0.5 sum to 20, which destroys a plane with 20 hp; before firing
        // the sum is 0.
        return (damageCausedToPlane >= plane.getHp());
    }

}
