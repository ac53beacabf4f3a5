/*
 * Makes an AI chief buy a new unit at its best city. isApplicable asks CityForAiToBuildUnits for
 * the best owned city under the chief's strategy. It then requires that the country owns a city,
 * can afford the unit chosen there, has room in some owned city, and holds more points than the
 * threshold. doAction repeats that check and looks up the city again. It then asks
 * UnitForAiChiefToBuild for the unit and has UnitPurchaser buy it at the city's tile.
 */
package com.brarorio.operational.ai.behaviors.chief.newarmy

import com.brarorio.operational.ai.behaviors.chief.IAiChiefBehavior
import com.brarorio.operational.ai.behaviors.chief.newarmy.city.CityForAiToBuildUnits
import com.brarorio.operational.ai.behaviors.chief.newarmy.city.UnmaxedCities
import com.brarorio.operational.ai.chief.Chief
import com.brarorio.operational.cities.City
import com.brarorio.operational.economy.UnitPurchaser
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.world.OpWorld

// AI only spends money when its points exceed this threshold
const val AI_SPEND_MONEY_WHEN_AT_THIS_THRESHOLD = 1200

class AiChiefMakeNewArmy : IAiChiefBehavior {

    private val unitForAiChiefToBuild = UnitForAiChiefToBuild()
    private val unMaxedCities = UnmaxedCities()
    private val cityForAiToBuildUnits = CityForAiToBuildUnits()

    override fun doAction(chief: Chief, world: OpWorld) {
        // Rechecks applicability, so doAction buys nothing unless every condition in isApplicable
        // holds.
        if (isApplicable(chief, world)) {
            val city = bestOwnedCityToBuildNewUnits(chief, world)

            if (city != null) {
                val country = chief.country()
                // The unit is chosen again here and is not reused from the affordability check;
                // the cast assumes the best city is a City.
                val unitForAiToBuild = unitForAiChiefToBuild.chosenUnitToPurchaseAtCity(city as City, world)
                if (unitForAiToBuild != null) {
                    val unitPurchaser = UnitPurchaser(world)
                    unitPurchaser.purchaseAtTile(
                        unitForAiToBuild,
                        country,
                        city.tileObject,
                        world
                    )
                }
            }
        }
    }

    override fun isApplicable(chief: Chief, world: OpWorld): Boolean {
        val city = bestOwnedCityToBuildNewUnits(chief, world)

        // A null best city returns false before the cast below, so the cast only runs on a found
        // city.
        return if (city == null || isHasAnyOwnedCity(chief, world) == false) {
            false
        } else {
            isCanAffordToBuyAnyUnit(
                chief,
                world,
                bestOwnedCityToBuildNewUnits(chief, world) as City
            )
                    && isHasRoomForUnitInAnyOwnedCity(chief, world)
                    && isHasReachedPointsThreshold(chief, world)
        }
    }

    private fun isHasReachedPointsThreshold(chief: Chief, world: OpWorld): Boolean {
        // The comparison is strict: a country with exactly 1200 points does not qualify, while one
        // with 1201 does.
        return world.worldEconomy.getCountryEconomy(chief.country().id).points > AI_SPEND_MONEY_WHEN_AT_THIS_THRESHOLD
    }

    private fun isHasRoomForUnitInAnyOwnedCity(chief: Chief, world: OpWorld): Boolean {
        return unMaxedCities.isHasRoomForUnitInAnyOwnedCity(chief.country(), world)
    }

    private fun isCanAffordToBuyAnyUnit(chief: Chief, world: OpWorld, city: City): Boolean {
        return unitForAiChiefToBuild.isCanAffordToBuyUnit(chief, world, city)
    }

    private fun bestOwnedCityToBuildNewUnits(chief: Chief, world: OpWorld): OpMapObject? {
        return cityForAiToBuildUnits.getBestCityAvailableToBuildUnits(world, chief.country(), chief.strategy)
    }

    private fun isHasAnyOwnedCity(chief: Chief, world: OpWorld): Boolean {
        return world.cityList.getNumBelongingToCountry(chief.country()) > 0
    }

}
