/*
 * Decides whether a city counts as a quality builder. It compares the city's priciest buildable
 * unit with the priciest unit across all of the country's cities, and both sides look only at
 * units of mainType 0.
 */
package com.brarorio.operational.ai.behaviors.chief.newarmy.city

import com.brarorio.operational.Country
import com.brarorio.operational.cities.City
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.mapobject.OpMapObjectList

class QualityCity{
    //A city is a quality city if its most expensive buildable unit costs more than 70%
    //of the most expensive buildable unit across the country's cities

    fun isQualityCity(city: City, cityList: OpMapObjectList, country: Country): Boolean{
        val playerCountryCities = cityList.getObjectsBelongingToCountry(country)
        val highestBuildPriceOfUnitOnMap = getMostExpensiveBuildableUnitCost(playerCountryCities, 0, country)
        // The comparison is strict: if the country's best price is 1000, the threshold is 700, so
        // a city that tops out at 700 fails and one at 701 passes. A city whose own top price is 0
        // never passes.
        return getMostExpensivePrice(city, city.country, 0) > highestBuildPriceOfUnitOnMap * 0.7f
    }

    private fun getMostExpensiveBuildableUnitCost(cities: ArrayList<OpMapObject>, mainType: Int, country: Country): Float{
        var highestCost = 0
        for (cityMapObject in cities){
            cityMapObject as City
            val expensivePrice = getMostExpensivePrice(cityMapObject, country, mainType)
            if (expensivePrice > highestCost){
                highestCost = (expensivePrice)
            }
        }
        return highestCost.toFloat()
    }

    /**
     * Returns 0 when the city has no buildable unit of that mainType for the country, or none
     * priced above 0.
     */
    private fun getMostExpensivePrice(city: City, country: Country, mainType: Int): Int{
        var highestCost = 0
        for (u in city.buildableUnits.getAllUnitsBelongingToCountry(country)) {
            if (u.mainType == mainType){
                if (u.priceForUnit > highestCost){
                    highestCost = u.priceForUnit
                }
            }
        }
        return highestCost
    }
}
