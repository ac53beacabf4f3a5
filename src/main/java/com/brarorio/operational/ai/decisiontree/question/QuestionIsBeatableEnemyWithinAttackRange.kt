/*
 * Tests whether the army can move to some tile from which it could beat an adjacent enemy, trying
 * each candidate tile in turn through QuestionIsBeatableEnemyAdjacentToTile.
 */
package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class QuestionIsBeatableEnemyWithinAttackRange : NodeQuestion {
    override fun isTrue(army: OpArmy, world: OpWorld): Boolean {
        // Must run first so the loop reads attack tiles computed for the current world.
        army.setPossibleMoveAndAttackAndMergeTiles(world.tileGrid, world)
        for (tile in army.tilesInMoveRangeThatCanAttackAnEnemyFrom) {
            if (isBeatableEnemyAdjacentToTile(army, world, tile)) {
                return true
            }
        }
        return false
    }

    private fun isBeatableEnemyAdjacentToTile(army: OpArmy, world: OpWorld, tile: TileObject): Boolean {
        val q = QuestionIsBeatableEnemyAdjacentToTile(tile)
        return q.isTrue(army, world)
    }
}
