/*
 * Totals what a country pays for its armies: countryArmyUpkeep takes that country's armies from
 * the world's army list, and armiesUpkeep adds each one's upkeepCost(), so a country with no
 * armies pays 0.
 */
package com.brarorio.operational.economy.upkeep

import com.brarorio.operational.Country
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.world.OpWorld

import java.util.ArrayList

/**
 * This is for calculating total upkeep of the armies of one country
 */

class TotalUpkeep {

    fun countryArmyUpkeep(world: OpWorld, country: Country): Int {
        val armiesBelongingToCountry: ArrayList<OpMapObject> = world.armyList.getObjectsBelongingToCountry(country)
        return armiesUpkeep(armiesBelongingToCountry)
    }


    private fun armiesUpkeep(armies: ArrayList<OpMapObject>): Int {
        var upkeepCost = 0
        for (opMapObject in armies) {
            upkeepCost += opMapObject.upkeepCost()
        }

        return upkeepCost
    }


}
