/*
 * Works out how many economy points a country gains each turn by adding up the cashPerTurn of
 * every city that the world's city list gives to that country; a country with no cities gets 0.
 */
package com.brarorio.operational.economy.upkeep

import com.brarorio.operational.Country
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.world.OpWorld

/**
 * When you start your turn, your economy is replenished by an amount
 */
class EconomyReplenishedPerTurn {

    fun numPointsReplenishedPerTurn(world: OpWorld, country: Country): Int {
        var pointsPerTurn = 0
        val citiesBelongingToArmy: ArrayList<OpMapObject> = world.cityList.getObjectsBelongingToCountry(country)

        for (cityObject: OpMapObject in citiesBelongingToArmy) {
            pointsPerTurn += cityObject.cashPerTurn
        }

        return pointsPerTurn
    }
}
