/*
 * Says an army should head for the nearest enemy city when that city holds no armies or the army
 * passes the can-beat check for the city's tile. With no enemy city at all, it answers false.
 */
package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.world.OpWorld

class QuestionShouldMoveTowardDistantEnemyCity : NodeQuestion {

    override fun isTrue(army: OpArmy, world: OpWorld): Boolean {
        val closestEnemyCity = world.cityList.getClosestEnemy(army)
        if (closestEnemyCity != null) {
            return isEnemyBeatable(closestEnemyCity, world, army)
        }
        return false
    }

    private fun isEnemyBeatable(city: OpMapObject,world: OpWorld, army: OpArmy): Boolean {
        val armyStack = city.tileObject.getArmyStackAtTile(world)
        // An unguarded city needs no combat check.
        if (armyStack.isEmpty()) {
            return true
        }
        return QuestionIsCanBeatEnemyAtTile(city.tileObject).isTrue(army,world)
    }
}
