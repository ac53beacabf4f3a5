/*
 * Moves an army onto a tile where it can merge, when that tile touches one of the strategy's main
 * armies. Both the applicability test and the action refresh the army's move, attack and merge
 * tiles and then scan them with the same test. The action therefore moves only when the test would
 * also pass on the same world state.
 */
package com.brarorio.operational.ai.behaviors.army.behaviors

import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior
import com.brarorio.operational.ai.strategy.OpAiStrategy
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.mapobject.OpMapObjectList
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class AiArmyMoveToMergePosition(val strategy: OpAiStrategy) : IAiArmyBehavior {
    override fun doAction(army: OpArmy, world: OpWorld) {
        army.setPossibleMoveAndAttackAndMergeTiles(world.getTileGrid(), world)
        // Tiles are scanned in list order, and the army moves to the first good one.
        for (tile in army.getPossibleMovesWhereArmyCanMergeTiles()) {
            if (isGoodMergeMoveTile(tile)) {
                army.gameMoveToClosestMoveableTileToDestination(tile!!,
                        world.getTileGrid(), world.getArmyList() as OpMapObjectList, world)
                break
            }
        }
    }

    /**
     * A null tile is never good; otherwise the tile must be adjacent to at least one of the
     * strategy's main armies.
     */
    private fun isGoodMergeMoveTile(moveTile: TileObject?): Boolean {
        if (moveTile != null) {
            return strategy.mainArmies.isTileAdjacentToAnyArmy(moveTile)
        }
        return false
    }

    override fun isApplicable(army: OpArmy, world: OpWorld): Boolean {
        army.setPossibleMoveAndAttackAndMergeTiles(world.getTileGrid(), world)
        for (tile in army.getPossibleMovesWhereArmyCanMergeTiles()) {
            if (isGoodMergeMoveTile(tile)) return true
        }
        return false
    }
}
