/*
 * Walks the cities in the army's move range and returns true at the first whose tile holds an
 * enemy that QuestionIsCanBeatEnemyAtTile judges beatable; with no cities it returns false.
 */
package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class QuestionIsCanReachEnemyCityWithBeatableEnemy : NodeQuestion {
    override fun isTrue(army: OpArmy, world: OpWorld): Boolean {
        for (city in army.getCitiesInMoveRange(world)) {
            val tile = city.tileObject
            val q = QuestionIsCanBeatEnemyAtTile(tile)
            if (q.isTrue(army, world)) {
                return true
            }
        }
        return false
    }
}
