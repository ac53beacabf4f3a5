/*
 * Matches objects of friendlyCountry that at least one enemy army in the world could reach within
 * a fixed number of move turns. It does this by filtering the world's army list with
 * CriteriaEnemiesThatCanReachThisTile.
 */
package com.brarorio.operational.mapobject.criteria

import com.brarorio.operational.Country
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.world.OpWorld

class CriteriaFriendlyCityInDanger(val world: OpWorld, val friendlyCountry: Country): CriteriaMapObjectList() {
    /**
     * Turn limit passed to the reach test; raising it widens what counts as danger.
     */
    val numMoveTurnsEnemiesCanHaveToReachCityForCityToBeInDanger = 2

    override fun isMatches(mapObject: OpMapObject): Boolean{
        val armyList = world.armyList
        if(!friendlyCountry.isCountry(mapObject.country)) return false
        val criteria = CriteriaEnemiesThatCanReachThisTile(
            mapObject.tileObject,
            friendlyCountry,
            numMoveTurnsEnemiesCanHaveToReachCityForCityToBeInDanger,
            world,
            armyList)
        // A single enemy army that can reach the tile is enough to mark it in danger.
        return armyList.getObjectsMatchingCriteria(criteria).size > 0
    }


}
