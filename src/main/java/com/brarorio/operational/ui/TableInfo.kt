/*
 * Holds the UI's current selection for a world: army, city, tile and the economy of the country
 * whose turn it is. Fields start as default objects built in init, and isCity and isArmy inspect
 * them to tell whether a real selection is present.
 */
package com.brarorio.operational.ui

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.units.OpUnit
import com.brarorio.operational.cities.City
import com.brarorio.operational.cities.CityFactory
import com.brarorio.operational.economy.Economy
import com.brarorio.operational.turn.OpTurn
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

import java.util.ArrayList

class TableInfo(val world: OpWorld) {

    val turn: OpTurn
    init {
        turn = world.opTurn
    }
    var army: OpArmy
    var city: City
    var tile: TileObject
    var economy: Economy
    var prioritizeCitySelectOverUnitSelect = false


    /**
     * Economy is only refreshed here, so until the first call it stays the Economy(-1) built in
     * init.
     */
    fun worldChanged(){
        economy = world.worldEconomy.getCountryEconomy(world.opTurn.country.id)
    }


    init {
        this.army = OpArmy()
        this.city = CityFactory().buildNullCity()
        this.tile = TileObject()
        this.economy = Economy(-1)
    }

    fun getCityBuildableUnits(): ArrayList<OpUnit>{
        return city.buildableUnits.getAllUnitsBelongingToCountry(city.country)
    }

    fun isCity(): Boolean {
        // The !! throws if the city's name is null, and an empty name counts as no city.
        return (!city.name!!.contentEquals(""))
    }

    fun isArmy(): Boolean {
        // An army counts as selected only while its hp is above zero.
        return (army.gethp() > 0)
    }
}
