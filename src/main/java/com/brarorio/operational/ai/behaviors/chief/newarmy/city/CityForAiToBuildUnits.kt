/*
 * Picks which of a country's cities the AI should place a new unit in. Candidates come from
 * UnmaxedCities, so only cities that still have room for units are considered. Among them a
 * quality city from CityWithBestQualityUnits is preferred, and if none is returned the candidate
 * with the fewest units on its tile wins. Each call rebuilds the candidate list from the world, so
 * results follow the current map state.
 */
package com.brarorio.operational.ai.behaviors.chief.newarmy.city

import com.brarorio.operational.Country
import com.brarorio.operational.ai.armysituation.NeedingHelp
import com.brarorio.operational.ai.strategy.OpAiStrategy
import com.brarorio.operational.cities.City
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class CityForAiToBuildUnits {
    private val aiCityConstants = AiCityConstants()
    val onlyPrioritiseAddingUnitsToCapitalIfLessThanThisNumUnitsHere = aiCityConstants.numUnitsToKeepAtCapitalForItNotToBeInDanger

    private val unMaxedCities = UnmaxedCities()

    fun getBestCityAvailableToBuildUnits(world: OpWorld, country: Country, strategy: OpAiStrategy): OpMapObject?{
        return getBestCity(unMaxedCities.cityListWithoutMaxedOutCities(world, country), country, world, strategy)
    }

    private fun getBestCity(citiesAvailableToAddUnit: ArrayList<OpMapObject>, country: Country, world: OpWorld, strategy: OpAiStrategy): OpMapObject?{
        //prefer a city building quality units, otherwise the city with the fewest units
        val units = CityWithBestQualityUnits()
        // The elvis returns the quality pick whenever it is non-null, so a quality city wins even
        // if it is crowded; only a null quality result falls through to the fewest-units search.
        return units.getCityWithBestQualityUnits(citiesAvailableToAddUnit, world.cityList, country, strategy) ?: return cityWithFewestUnits(citiesAvailableToAddUnit, world)
    }

    private fun getCityInMostTrouble(cities: ArrayList<OpMapObject>, country: Country, world: OpWorld): OpMapObject?{
        val help = NeedingHelp()
        var cityInTrouble: OpMapObject? = null
        for (mapObject in cities){
            if (help.isInTrouble(mapObject.tileObject, country, world)){
                cityInTrouble = mapObject
            }
        }
        return cityInTrouble
    }

    private fun cityWithFewestUnits(citiesAvailableToAddUnit: ArrayList<OpMapObject>, world: OpWorld): City?{
        var cityToReturn: OpMapObject? = null
        // The start value also acts as a cap: a city holding 9999 or more units can never be
        // chosen.
        var lowestNumUnits = 9999
        for (mapObject in citiesAvailableToAddUnit){
            val tileObject = mapObject.tileObject
            val numUnits = getNumUnitsAtTile(world, tileObject)
            // Strict less-than keeps the earliest city on ties; for example, counts 2, 1, 1 pick
            // the second city.
            if (numUnits < lowestNumUnits){
                cityToReturn = mapObject
                lowestNumUnits = numUnits
            }
        }
        return if (cityToReturn != null){
            // Every candidate is expected to be a City, or this cast throws.
            cityToReturn as City
        }
        else{
            null
        }
    }

    private fun getNumUnitsAtTile(world: OpWorld, tileObject: TileObject): Int{
        // Counting is delegated to the world's collection of all units for the given tile.
        val units = world.allUnitsInWorld
        return units.getNumUnitsAtTile(tileObject, world)
    }

    private fun isBestCityCapital(citiesAvailableToAddUnit: ArrayList<OpMapObject>, world: OpWorld): Boolean{
        //true if the capital is available and holds fewer units than the threshold
        val capital: OpMapObject? = getCapital(citiesAvailableToAddUnit)
        if (capital != null){
            val tileObject = capital.tileObject
            if (getNumUnitsAtTile(world, tileObject) < onlyPrioritiseAddingUnitsToCapitalIfLessThanThisNumUnitsHere){
                return true
            }
        }
        return false
    }

    private fun getCapital(citiesAvailableToAddUnit: ArrayList<OpMapObject>): City? {
        for (mapObject in citiesAvailableToAddUnit) {
            mapObject as City
            if (mapObject.isCapital) {
                return mapObject
            }
        }
        return null
    }

    /**
     * Uses the same room check as the candidate list, so true here means
     * getBestCityAvailableToBuildUnits has at least one candidate.
     */
    fun isAnyCityAvailable(opWorld: OpWorld, country: Country): Boolean {
        return unMaxedCities.isAnyCityNonMaxedCity(opWorld, country)
    }
}
