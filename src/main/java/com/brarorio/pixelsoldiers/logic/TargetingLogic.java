/*
 * Builds each unit's list of enemy units it can fire on, and checks whether a given attack is
 * allowed. collectTargets scans every map tile, keeping those that hold an enemy, lie within the
 * unit's range and can be seen, and fills u.targets. isAttackValid reads that list for every pair
 * except two units of main type 5, so targets must be collected before attacks are checked.
 */
package com.brarorio.pixelsoldiers.logic;

import com.brarorio.pixelsoldiers.gameworld.GameWorld;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions;
import com.brarorio.pixelsoldiers.unit.Unit;

public class TargetingLogic{

    /** for the selected unit only its targets */
    public static void collectTargetsForSelectedUnit(GameState gs) {
        Unit unit = gs.gameWorld.unitSelectionLogic.getSelectedUnit();
        if (unit != null){
            collectTargets(unit, gs.gameWorld);
        }
    }

    public static void collectTargets (Unit u, GameWorld gameWorld) {
        // While any player is deploying, the method returns before clearing, so the unit keeps its
        // previous targets.
        if (gameWorld.deploymentStatus.isAnyPlayerDeploying()) {
            return;
        }

        // The list is cleared before the remaining checks, so a dead unit, one with no attacks
        // left or one in morale state 2 ends up with no targets at all.
        u.targets.clear();
        if (u.isDead() ||
                gameWorld.deploymentStatus.isAnyPlayerDeploying() ||
                u.getAttacksPerTurnRemaining() < 1 ||
                u.unitMorale.getState() == 2){
            return;
        }
        int ux = u.getPosition().x;
        int uy = u.getPosition().y;

        int mapWidth = gameWorld.mapProcessor.getMapWidth();
        int mapHeight = gameWorld.mapProcessor.getMapHeight();

        // The enemy grid is built once per call and reused for each tile check, instead of being
        // rebuilt for every tile.
        boolean [][] isTileEmptyOfEnemyGrid = gameWorld.tileHelper.isTileEmptyOfEnemyGridBuilder(u);

        int unitRange = u.getRange();

        boolean isHowitzerType = u.isHowitzerType();

        for (int x = 0; x < mapWidth; x++){
            for (int y = 0; y < mapHeight; y++){
                if (gameWorld.tileHelper.isTileEmptyOfEnemy(x,y, u, isTileEmptyOfEnemyGrid)){
                    continue;
                }
                // The range test is inclusive: with range 3, a tile at distance 3 qualifies. The
                // tile must also be visible to the unit's country.
                if (DistanceAndRelativePositions.getDistance(ux, uy, x, y) <= unitRange &&
                    gameWorld.lineOfSightManager.isTileVisibleToCountry(u.getCountry(), x, y)) {
                    // Howitzer types skip the tile-to-tile line of sight test but still need the
                    // country visibility test above.
                    if (gameWorld.lineOfSightManager.isTileVisibleToTile(ux, uy, x, y) || isHowitzerType) {
                        Unit foundUnit = gameWorld.movementLogic.getUnitAtTile(x, y);
                        u.targets.addUnitAsTarget(foundUnit);
                    }
                }
            }
        }
    }

    /**
     * Returns true only when every check passes; a single failing condition returns false.
     */
    public static boolean isAttackValid(Unit attacker, Unit defender, GameState gs){
        if (attacker.getMainType() == 5 &&
                defender.getMainType() == 5) {
            if (attacker.getAirLocation() != 2 || defender.getAirLocation() != 2) {
                return false;
            }
        } else {
            if (!attacker.targets.isTarget(defender)) {
                return false;
            }
        }

        if (attacker.isDead()){
            return false;
        }
        if (gs.gameWorld.deploymentStatus.isAnyPlayerDeploying()){
            return false;
        }
        if (attacker.getAttacksPerTurnRemaining() < 1){
            return false;
        }
        if (attacker.unitMorale.getState() == 2){
            return false;
        }

        return true;
    }
}
