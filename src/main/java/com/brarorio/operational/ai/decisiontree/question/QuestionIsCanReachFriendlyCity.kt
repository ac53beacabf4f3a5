/*
 * Checks whether a city of the army's own country lies on a tile the army could move to. It
 * recomputes the army's move tiles and filters the city list with a criterion that requires the
 * same country and a tile from that list.
 */
package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.mapobject.criteria.CriteriaSameCountryAndOccurringInTileList
import com.brarorio.operational.world.OpWorld

class QuestionIsCanReachFriendlyCity : NodeQuestion {
    override fun isTrue(army: OpArmy, world: OpWorld): Boolean {

        // Refreshes potentiallyPossibleMoveTiles before it is read below.
        army.setPossibleMoveAndAttackAndMergeTiles(world.tileGrid, world)

        val cityList = world.cityList
        val possibleMoveTiles = army.potentiallyPossibleMoveTiles
        val country = army.country

        val criteria = CriteriaSameCountryAndOccurringInTileList(possibleMoveTiles, country)

        val friendlyCityIdList = cityList.getObjectsMatchingCriteria(criteria)
        return friendlyCityIdList.size > 0

    }

    /**
     * Same test as QuestionIsAtCity.isTrue.
     */
    fun isCityHere(armyAi: OpArmy, world: OpWorld): Boolean {
        return world.cityList.isMapObjectAtTile(armyAi.tileObject)
    }
}
