/*
 * Finds the enemy map objects next to a given object, using an OpMapObjectList's adjacency queries
 * and each neighbour's isEnemy test. getAllAdjacentEnemies does the search, and every other method
 * builds on it. The world-level methods run it once over the army list and once over the city
 * list, and use a city's garrison army in place of the city. The class keeps no state between
 * calls.
 */
package com.brarorio.operational.ai.decidemove

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.cities.City
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.mapobject.OpMapObjectList
import com.brarorio.operational.world.OpWorld

class EnemyLocation {

    /**
     * Quick yes/no test, so the list of neighbours is fetched only when something touches the
     * tile.
     */
    private fun isAdjacentToAnotherMapObject(mapObject: OpMapObject, mapObjectList: OpMapObjectList): Boolean {
        return mapObjectList.isTileAdjacentToObjectInList(mapObject.tileObject)
    }

    /**
     * Returns an empty list when nothing is adjacent; enemies keep the order given by
     * getObjectsAdjacentToTile.
     */
    fun getAllAdjacentEnemies(mapObject: OpMapObject, opMapObjectList: OpMapObjectList): ArrayList<OpMapObject> {
        val list = ArrayList<OpMapObject>()
        if (isAdjacentToAnotherMapObject(mapObject, opMapObjectList)) {
            val armiesAdjacentToTile = opMapObjectList.getObjectsAdjacentToTile(mapObject.tileObject)
            for (i in armiesAdjacentToTile.indices) {
                val adjacentArmy = armiesAdjacentToTile[i]
                // The neighbour is asked whether it is an enemy of the given object, not the other
                // way round.
                val enemy = adjacentArmy.isEnemy(mapObject)
                if (enemy) {
                    list.add(adjacentArmy)
                }
            }
        }
        return list
    }

    fun getAllAdjacentEnemyArmiesAndGarrisons(mapObject: OpMapObject, world: OpWorld): ArrayList<OpMapObject> {
        val list = ArrayList<OpMapObject>()
        list.addAll(getAllAdjacentEnemies(mapObject, world.armyList))
        val cities = getAllAdjacentEnemies(mapObject, world.cityList)
        for (city in cities) {
            // Every enemy found in cityList must be a City or this cast throws; its garrison army
            // goes into the list in the city's place.
            list.add((city as City).getGarrisonArmy())
        }
        return list
    }

    fun getAnyAdjacentEnemy(armyAi: OpArmy, opArmyList: OpMapObjectList): OpMapObject? {
        val adjacentEnemies = getAllAdjacentEnemies(armyAi, opArmyList)
        // Returns whichever enemy the adjacency query listed first, or null when there is none.
        if(adjacentEnemies.size > 0) return adjacentEnemies[0]
        return null
    }

    fun getAnyAdjacentEnemyArmyOrGarrison(army: OpArmy, world: OpWorld):OpArmy? {
        val enemyArmy = getAnyAdjacentEnemy(army, world.armyList) as OpArmy?
        val enemyCity = getAnyAdjacentEnemy(army, world.cityList) as City?
        if(enemyArmy != null) return enemyArmy
        // An adjacent enemy army wins over an adjacent enemy city; the city's garrison is returned
        // only when no enemy army is next to the army.
        if(enemyCity != null) return enemyCity.getGarrisonArmy()
        return null
    }

    fun isNextToEnemy(armyAi: OpArmy, world: OpWorld): Boolean {
        if(getAnyAdjacentEnemy(armyAi, world.armyList) != null) return true
        if(getAnyAdjacentEnemy(armyAi, world.cityList) != null) return true
        return false
    }
}
