/*
 * Judges whether an army is too weak to take on the enemies it could move to and attack this turn.
 * Needing reinforcements answers true at once. Otherwise, with no such enemies the answer is
 * false. With some, it is true only when none of their tiles passes the can-beat check.
 */
package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.ai.armysituation.ArmiesNearby
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.world.OpWorld

class QuestionIsTooWeakToFightNearbyEnemies : NodeQuestion {

    val questionIsNeedingReinforcements = QuestionIsNeedingReinforcements()

    override fun isTrue(army: OpArmy, world: OpWorld): Boolean {
        if (questionIsNeedingReinforcements.isTrue(army, world)) {
            return true
        }
        // The same enemy search runs again inside isCanMoveToAttackBeatableEnemy, so this path
        // queries nearby armies twice.
        val enemies = getEnemiesThatArmyCanMoveAndAttackThisTurn(army, world)
        if(enemies.isEmpty()){
            return false
        }
        return !isCanMoveToAttackBeatableEnemy(army, world)
    }

    private fun isCanMoveToAttackBeatableEnemy(army: OpArmy, world: OpWorld): Boolean {
        val enemies = getEnemiesThatArmyCanMoveAndAttackThisTurn(army, world)
        for (enemy in enemies) {
            // Stops at the first beatable enemy, and a new tile question is built for each enemy
            // checked.
            if(QuestionIsCanBeatEnemyAtTile(enemy.tileObject).isTrue(army,world)){
                return true
            }
        }
        return false
    }

    private fun getEnemiesThatArmyCanMoveAndAttackThisTurn(army: OpArmy, world: OpWorld): ArrayList<OpMapObject> {
        return ArmiesNearby().getEnemiesThatArmyCanMoveAndAttackThisTurn(army, world)
    }

}
