/*
 * Answers room-for-units questions for a country by filtering the world's city list with
 * CriteriaFriendlyMapObjectThatHasRoomForUnits. Each method rescans the list on every call, and
 * the two boolean checks give the same answer.
 */
package com.brarorio.operational.ai.behaviors.chief.newarmy.city

import com.brarorio.operational.Country
import com.brarorio.operational.cities.City
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.mapobject.criteria.CriteriaFriendlyMapObjectThatHasRoomForUnits
import com.brarorio.operational.world.OpWorld

class UnmaxedCities {

    fun isHasRoomForUnitInAnyOwnedCity(country: Country, world: OpWorld): Boolean{
        val cityList = cityListWithoutMaxedOutCities(world, country)
        return cityList.size > 0
    }

    fun cityListWithoutMaxedOutCities(world: OpWorld, country: Country): ArrayList<OpMapObject>{
        return world.cityList.getObjectsMatchingCriteria(CriteriaFriendlyMapObjectThatHasRoomForUnits(world, country))
    }

    fun getAnyNonMaxedOutCity(opWorld: OpWorld, country: Country): City?{
        val unitsNotMaxedOutCities = cityListWithoutMaxedOutCities(opWorld, country)
        return if (unitsNotMaxedOutCities.isNotEmpty()){
            // Takes the first match in world city-list order without ranking;
            // CityForAiToBuildUnits does the ranking instead.
            unitsNotMaxedOutCities[0] as City
        }
        else{
            null
        }
    }

    fun isAnyCityNonMaxedCity(opWorld: OpWorld, country: Country): Boolean {
        return cityListWithoutMaxedOutCities(opWorld, country).size > 0
    }
}
