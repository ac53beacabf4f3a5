/*
 * Checks whether the army could beat an enemy adjacent to a fixed tile, which need not be the
 * army's own tile. Each check gathers a different set of adjacent enemies: isTrue uses the enemy
 * stacks next to the tile, and the other two use enemy city garrisons or enemy armies. Each
 * enemy's tile goes through QuestionIsCanBeatEnemyAtTile, the check returns true at the first
 * beatable one, and an empty set gives false.
 */
package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class QuestionIsBeatableEnemyAdjacentToTile(val tile: TileObject) : NodeQuestion {
    override fun isTrue(army: OpArmy, world: OpWorld): Boolean {
        for (stack in tile.getEnemyStacksAdjacentToTile(army.country, world)) {
            val q = QuestionIsCanBeatEnemyAtTile(stack.tileObject)
            if (q.isTrue(army, world)) { return true }
        }
        return false
    }

    /**
     * Only garrisons next to the constructor's tile are considered, even though the army is passed
     * in as well.
     */
    fun isBeatableEnemyCityAdjacentToTile(army: OpArmy, world: OpWorld): Boolean {

        for (city in world.cityList.getEnemyGarrisonsAdjacentToTile(army, world, tile)) {
            val cityTile = city.tileObject
            val q = QuestionIsCanBeatEnemyAtTile(cityTile)
            if (q.isTrue(army, world)) {
                return true
            }
        }
        return false
    }

    fun isBeatableEnemyArmyAdjacentToTile(army: OpArmy, world: OpWorld): Boolean {
        for (armyEnemy in world.armyList.getEnemyObjectsAdjacentToTile(tile, army.country)) {
            val enemyTile = armyEnemy.tileObject
            val q = QuestionIsCanBeatEnemyAtTile(enemyTile)
            if (q.isTrue(army, world)) {
                return true
            }
        }
        return false
    }
}
