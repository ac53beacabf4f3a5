/*
 * Moves the army toward an enemy city. The behavior applies when the city list counts at least one
 * enemy of the army's country. doAction moves the army to the closest moveable tile to the
 * reachable tile that MoveTileClosestToEnemyCity picks.
 */
package com.brarorio.operational.ai.behaviors.army.behaviors;

import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior;
import com.brarorio.operational.ai.possiblemovetiles.MoveTileClosestToEnemyCity;
import com.brarorio.operational.armies.OpArmy;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.tiles.TileObject;

public class AiArmyMoveTowardsEnemyCity implements IAiArmyBehavior {

    @Override
    public void doAction(OpArmy army, OpWorld world) {
        army.gameMoveToClosestMoveableTileToDestination(getTile(army, world), world.getTileGrid(), world.getArmyList(), world);
    }

    @Override
    public boolean isApplicable(OpArmy army, OpWorld world) {
        return world.getCityList().getNumEnemies(army.getCountry()) > 0;
    }

    private TileObject getTile(OpArmy army, OpWorld world) {
        return new MoveTileClosestToEnemyCity().getClosestReachableTile(army, world);
    }
}
