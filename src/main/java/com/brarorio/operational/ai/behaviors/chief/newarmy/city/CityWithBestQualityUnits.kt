/*
 * Builds a fresh QualityCitiesList from the available cities and the world's city list on each
 * call, then lets the strategy choose one.
 */
package com.brarorio.operational.ai.behaviors.chief.newarmy.city

import com.brarorio.operational.Country
import com.brarorio.operational.ai.strategy.OpAiStrategy
import com.brarorio.operational.cities.OpCityList
import com.brarorio.operational.mapobject.OpMapObject

class CityWithBestQualityUnits {

    fun getCityWithBestQualityUnits(citiesAvailable: ArrayList<OpMapObject>, cityList: OpCityList, country: Country, strategy: OpAiStrategy): OpMapObject?{
        return QualityCitiesList(citiesAvailable, cityList , country).selectCity(strategy)
    }
}
