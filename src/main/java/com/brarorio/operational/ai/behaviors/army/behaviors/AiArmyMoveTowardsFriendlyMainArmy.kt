/*
 * Moves a non-main army toward the strategy's main army. It applies only when the army is not
 * itself a main army and the strategy has at least one main army. The destination is the tile of
 * the army returned by the main-army list.
 */
package com.brarorio.operational.ai.behaviors.army.behaviors

import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior
import com.brarorio.operational.ai.strategy.OpAiStrategy
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.mapobject.OpMapObjectList
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

/**Move towards the army set as "Main army for this strategy" in OpAiStrategy */
class AiArmyMoveTowardsFriendlyMainArmy(val strategy: OpAiStrategy) : IAiArmyBehavior {
    override fun doAction(army: OpArmy, world: OpWorld) {
        army.gameMoveToClosestMoveableTileToDestination(getTile(army),
                world.getTileGrid(), world.getArmyList() as OpMapObjectList, world)
    }

    override fun isApplicable(army: OpArmy, world: OpWorld): Boolean {
        // A main army never follows itself with this behaviour.
        if (strategy.isMainArmy(army)) return false
        return (strategy.mainArmies.isEmpty() == false)
    }

    private fun getTile(army: OpArmy): TileObject {
        // The army's own tile is used when the strategy has no main armies, which leaves it where
        // it stands.
        if (strategy.mainArmies.isEmpty() == false) return (strategy.mainArmies.getArmy()?.getTileObject())!!
        else return army.getTileObject()
    }
}
