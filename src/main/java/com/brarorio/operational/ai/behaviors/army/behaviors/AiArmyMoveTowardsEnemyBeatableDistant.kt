/*
 * Sends an army toward the closest enemy it can beat, however far away, provided that enemy lies
 * within a distance limit. The target is the closest beatable enemy's tile. It is computed after
 * refreshing the army's move tiles and is used for both the distance check and the move.
 */
package com.brarorio.operational.ai.behaviors.army.behaviors

import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.mapobject.OpMapObjectList
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class AiArmyMoveTowardsEnemyBeatableDistant : IAiArmyBehavior {
    override fun isApplicable(army: OpArmy, world: OpWorld): Boolean {
        // At least one beatable enemy must exist before the distance check runs, so getTile is
        // reached only when there is a target.
        return army.getBeatableEnemies(world).size() > 0
                && isWithinMaxDistanceToSearchForEnemyTile(army, world)
    }

    override fun doAction(army: OpArmy, world: OpWorld) {
        army.gameMoveToClosestMoveableTileToDestination(getTile(army, world),
                world.getTileGrid(), world.getArmyList() as OpMapObjectList, world)
    }

    private fun getTile(army: OpArmy, world: OpWorld): TileObject? {
        army.setPossibleMoveAndAttackAndMergeTiles(world.getTileGrid(), world)
        return army.getBeatableEnemies(world).getTileClosestBeatableEnemy()
    }

    private fun isWithinMaxDistanceToSearchForEnemyTile(army: OpArmy, world: OpWorld): Boolean {
        // The distance is measured from the army's current tile to the closest beatable enemy.
        return army.getTileObject().getDistance(getTile(army, world)) <=
                getMaxDistanceToSearchForEnemyTile(army)
    }

    private fun getMaxDistanceToSearchForEnemyTile(army: OpArmy): Int {
        // The limit scales with movement points; for example, a maximum of 3 gives a limit of 60.
        return army.getMaxMp() * 20
    }
}
