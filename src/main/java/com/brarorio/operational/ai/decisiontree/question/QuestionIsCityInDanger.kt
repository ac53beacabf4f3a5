/*
 * Answers decision-tree questions about friendly cities under threat, from one army's point of
 * view. isTrue and isCityHereInDanger both filter the world's city list with a
 * friendly-city-in-danger criteria built for the army's country. isCityHereInDanger then looks for
 * one of those cities on the army's own tile. A second criteria, which also takes the army,
 * narrows the list to endangered cities the army can reach, and the first of these is offered as a
 * target. Nothing is cached, so every call rebuilds its list from the world.
 */
package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.Country
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.cities.City
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.mapobject.criteria.CriteriaFriendlyCityInDanger
import com.brarorio.operational.mapobject.criteria.CriteriaFriendlyCityInDangerThatThisArmyCanReach
import com.brarorio.operational.mapobject.criteria.CriteriaMapObjectList
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class QuestionIsCityInDanger : NodeQuestion {
    override fun isTrue(army: OpArmy, world: OpWorld): Boolean {
        return getCitiesInDanger(army.country, world).isNotEmpty()
    }

    fun isCityHereInDanger(army: OpArmy, world: OpWorld): Boolean {
        // The cheap tile lookup runs first, so the full danger filter is only built when a city
        // actually stands on the army's tile.
        if (!isCityHere(army.tileObject, world)) {
            return false
        }
        // Matching is by tile position, not by object identity, so any endangered city sharing the
        // army's square counts.
        for (objectMapObject in getCitiesInDanger(army.country, world)) {
            if (objectMapObject.tileObject.isSamePosition(army.tileObject)) {
                return true
            }
        }
        return false
    }

    fun isCityHere(tile: TileObject, world: OpWorld): Boolean {
        return world.cityList.isMapObjectAtTile(tile)
    }

    private fun getCitiesInDanger(country: Country, world: OpWorld): ArrayList<OpMapObject> {
        return world.cityList.getObjectsMatchingCriteria(
            CriteriaFriendlyCityInDanger(world, country) as CriteriaMapObjectList)
    }

    /**
     * Returns null when the army's tile holds no city.
     */
    fun getCityHere(armyAi: OpArmy, world: OpWorld): OpMapObject? {
        return world.cityList.getMapObjectAtTile(armyAi.tileObject)
    }

    fun getCityInDangerThisArmyCanReach(army: OpArmy, world: OpWorld): City? {
        val citiesCanReach = getCitiesInDangerThisArmyCanReach(army, world)
        // The first entry in the returned list order wins; no ranking is done here.
        if (citiesCanReach.size > 0){
            // The cast assumes every entry in the city list is a City; any other map object here
            // would throw ClassCastException.
            return citiesCanReach[0] as City
        }
        return null
    }

    fun getCitiesInDangerThisArmyCanReach(army: OpArmy, world: OpWorld): ArrayList<OpMapObject> {
        return world.cityList.getObjectsMatchingCriteria(
            CriteriaFriendlyCityInDangerThatThisArmyCanReach(world,army.country,army) as CriteriaMapObjectList
        )
    }
}
