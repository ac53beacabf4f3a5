/*
 * Looks up operational armies in the world. It searches by id in the field army list or among city
 * garrisons, or takes the garrison of the city at a given map position. It also filters a list of
 * ids down to the armies whose country is friendly to a given country.
 */
package com.brarorio.operational.optotactical.afterbattle

import com.brarorio.operational.Country
import com.brarorio.operational.armies.ArrayListOfArmies
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.cities.City
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.datatypes.point.PointJP

class ArmyFinder(
    val world: OpWorld
) {
    fun getArmyOrGarrison(armyId: Int): OpArmy? {
        // Garrisons are searched only when no field army has this id, so a field army takes
        // precedence on a shared id.
        val opArmy = world.armyList.getObjectFromId(armyId) as OpArmy?
        return opArmy ?: getGarrisonArmy(armyId)
    }

    fun getArmy(armyId: Int): OpArmy? {
        return world.armyList.getObjectFromId(armyId) as OpArmy?
    }

    fun getGarrisonArmy(worldPosition: PointJP): OpArmy? {
        val battleTileObject = world.getTileObject(
            worldPosition.x,
            worldPosition.y
        )
        // Null when no city is on the tile at that position.
        return (world.cityList.getMapObjectAtTile(battleTileObject) as City?)?.getGarrisonArmy()
    }

    private fun getGarrisonArmy(armyId: Int): OpArmy? {
        return world.cityList.getGarrisonArmyFromId(armyId)
    }

    fun getArmiesThatWereOnSameSideAsThisCountryFromListOfIds(
        country: Country, armyIds: List<Int>
    ): ArrayListOfArmies {
        val listOfArmies = ArrayListOfArmies()
        // Ids with neither an army nor a garrison are skipped. An id listed twice adds its army
        // twice, since no duplicate check is made.
        for (id in armyIds) {
            val finderArmy = getArmyOrGarrison(id)
            if (finderArmy != null) {
                if (isWereArmiesOnSameSide(country, finderArmy.country)) {
                    listOfArmies.add(finderArmy)
                }
            }
        }
        return listOfArmies
    }

    private fun isWereArmiesOnSameSide(country1: Country, country2: Country): Boolean {
        // Side membership is decided entirely by Country.isFriendly.
        return country1.isFriendly(country2)
    }
}
