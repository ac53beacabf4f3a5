/*
 * Is itself a list of the cities a country can currently build in that pass the QualityCity price
 * test, and it is filled once during construction. selectCity then picks the one nearest the
 * strategy's main army when there is one, or a random one otherwise. The list does not refresh if
 * cities change afterwards.
 */
package com.brarorio.operational.ai.behaviors.chief.newarmy.city

import com.brarorio.operational.Country
import com.brarorio.operational.ai.strategy.OpAiStrategy
import com.brarorio.operational.cities.City
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.mapobject.OpMapObjectList
import com.brarorio.operational.mapobject.closest.ClosestAnything
import com.brarorio.pixelsoldiers.StaticObjectStorage

class QualityCitiesList(private val citiesAvailable: ArrayList<OpMapObject>, private val allCities: OpMapObjectList, private val country: Country) : ArrayList<OpMapObject>() {

    /**
     * Declared above the init block so it is set before populate runs; Kotlin runs these in order,
     * and moving it below would leave it null there.
     */
    private val qualityCity = QualityCity()

    init {
        populateListWithAllQualityCitiesBelongingToCountry()
    }

    private fun populateListWithAllQualityCitiesBelongingToCountry(){
        for (mapObject in citiesAvailable){
            mapObject as City
            if (mapObject.isCountry(country)){
                //QualityCity tells if a city builds units priced above 70% of the country's most expensive one
                if (isQualityCity(mapObject)){
                    add(mapObject)
                }
            }
        }
    }

    fun isQualityCity(city: City): Boolean{
        return qualityCity.isQualityCity(city, allCities, country)
    }

    fun selectCity(strategy: OpAiStrategy): City? {
        if (strategy.mainArmies.isNotEmpty()) {
            // Relies on getArmy returning non-null whenever mainArmies is non-empty, because the
            // !! throws otherwise.
            val armyMapObject: OpMapObject = strategy.mainArmies.getArmy()!!
            //quality city closest to the main army
            return ClosestAnything().getClosest(armyMapObject, this) as City?
        }
        //without main armies, any quality city will do
        return selectRandomQualityCity()
    }

    override fun removeAt(index: Int): OpMapObject {
        return super.removeAt(index)
    }

    private fun selectRandomQualityCity(): City?{
        // An empty list gives null, so the caller falls back to the fewest-units choice.
        if (this.isEmpty()){
            return null
        }
        return this[StaticObjectStorage.RANDOM.nextInt(0, this.size)] as City
    }
}
