/*
 * Moves an army toward a friendly city it can reach. A reachability question decides
 * applicability, and the destination is the closest reachable tile found by the move-tile helper.
 */
package com.brarorio.operational.ai.behaviors.army.behaviors

import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior
import com.brarorio.operational.ai.decisiontree.question.QuestionIsCanReachFriendlyCity
import com.brarorio.operational.ai.possiblemovetiles.MoveTileClosestToFriendlyCity
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.mapobject.OpMapObjectList
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class AiArmyMoveTowardsFriendlyCityInRange : IAiArmyBehavior {
    /**
     * Applicability rests entirely on this question's answer.
     */
    var questionIsCanReachFriendlyCity = QuestionIsCanReachFriendlyCity()

    override fun isApplicable(army: OpArmy, world: OpWorld): Boolean {
        return questionIsCanReachFriendlyCity.isTrue(army, world)
    }

    override fun doAction(army: OpArmy, world: OpWorld) {
        army.gameMoveToClosestMoveableTileToDestination(getTile(army, world), world.getTileGrid(),
                world.getArmyList() as OpMapObjectList, world)
    }

    private fun getTile(army: OpArmy, world: OpWorld): TileObject? {
        // A new helper is created on each call, so nothing is cached between armies.
        return MoveTileClosestToFriendlyCity().getClosestReachableTile(army, world)
    }
}
