/*
 * Pulls an army back toward its country's capital when the capital faces a threat the army cannot
 * beat. The capital is looked up through the world's city list. Threats are objects that could
 * reach the capital within one turn of enemy movement. The behaviour applies if any such threat is
 * not beatable by this army, and the action moves the army as close to the capital as it can.
 */
package com.brarorio.operational.ai.behaviors.army.behaviors

import com.brarorio.operational.Country
import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.cities.City
import com.brarorio.operational.cities.OpCityList
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.mapobject.OpMapObjectList
import com.brarorio.operational.world.OpWorld

class AiArmyDefendVulnerableCapitalCity : IAiArmyBehavior {
    /**
     * This is passed as the number of enemy movement turns when gathering threats, so only enemies
     * that can reach the capital within one turn count.
     */
    val numTurnsOfEnemyMovement = 1

    override fun isApplicable(army: OpArmy, world: OpWorld): Boolean {
        return isCapitalThreatenedWithAnEnemyThatCannotBeBeatenByThisArmy(world, army)
    }

    /**
     * Returns true at the first threat the army cannot beat, and false when there is no capital or
     * every threat is beatable.
     */
    private fun isCapitalThreatenedWithAnEnemyThatCannotBeBeatenByThisArmy(world: OpWorld, army: OpArmy): Boolean {
        val cityList: OpCityList = world.getCityList()
        val country: Country = army.getCountry()

        if (cityList.getCapitalCity(country) != null) {
            for (threat in getThreatsToCapital(world, country)) {
                if (!isThreatBeatable(threat, army, world)) return true
            }
        }
        return false
    }

    private fun isThreatBeatable(threat: OpMapObject, army: OpArmy, world: OpWorld): Boolean {
        return army.isBeatableEnemyAtTile(world, threat.getTileObject())
    }

    /**
     * Returns an empty list when the country has no capital, so the caller's loop does nothing.
     */
    private fun getThreatsToCapital(world: OpWorld, country: Country): ArrayList<OpMapObject> {
        val capital: City? = world.getCityList().getCapitalCity(country)
        if (capital != null) {
            return capital.getThreatsToThisMapObject(world, numTurnsOfEnemyMovement)
        }
        else return ArrayList()
    }

    override fun doAction(army: OpArmy, world: OpWorld) {
        val cityList: OpCityList = world.getCityList()
        val country: Country = army.getCountry()
        val city: City? = cityList.getCapitalCity(country)

        // Without a capital the army does not move.
        if (city != null) {
            army.gameMoveToClosestMoveableTileToDestination(city.getTileObject(),
                    world.getTileGrid(), world.getArmyList() as OpMapObjectList, world)
        }
    }
}
