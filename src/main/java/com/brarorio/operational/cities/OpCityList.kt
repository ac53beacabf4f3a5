/*
 * Keeps the map's cities, treating every stored object as a City, and answers lookups about
 * capitals and city garrisons. Construction registers a single-instance post box for this list.
 * Selecting a city renders it as text and then posts a city-selected message, while tile taps are
 * handed to a dedicated tap handler. The save keys and the city factory connect the list to the
 * shared map-object save and load.
 */
package com.brarorio.operational.cities

import com.brarorio.operational.Country
import com.brarorio.operational.OpMapObjectFactory
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.map.OpMap
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.mapobject.OpMapObjectList
import com.brarorio.operational.mapobject.renderers.MapObjectRendererComponentText
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid

class OpCityList : OpMapObjectList() {
    private val opCityListTileTapEvent: OpCityListTileTapEvent = OpCityListTileTapEvent(this)

    init {
        SortingOffice.getInstance().addSingleInstancePostBox(PostBoxCityList(this))
    }

    override fun justSelected(
        mapObjectSelected: OpMapObject,
        tileGrid: TileObjectGrid,
        world: OpWorld
    ) {
        mapObjectSelected.output(MapObjectRendererComponentText())

        SortingOffice.getInstance().sendPost(Posts.CityJustSelected(mapObjectSelected))
    }

    override fun getSaveKey(): String {
        return "CITY"
    }

    override fun getNumObjectsSaveKey(): String {
        return "NUM_CITIES_KEY"
    }

    override fun getMapObjectFactory(): OpMapObjectFactory {
        return CityFactory()
    }

    override fun tileTapped(tileObject: TileObject, map: OpMap, world: OpWorld): Boolean {
        return opCityListTileTapEvent.justSelected(tileObject, map, world)
    }

    /**
     * Returns the first city whose capitalCountry equals the country's id, or null if none
     * matches.
     */
    fun getCapitalCity(country: Country): City? {
        for (mo in objects) {
            val c = mo as City
            if (c.capitalCountry == country.id) {
                return c
            }
        }
        return null
    }

    fun isCountryHoldingOwnCapital(country: Country): Boolean {
        val capital = getCapitalCity(country)
        // Returns false when the country has no capital; otherwise it is true only if the capital
        // currently belongs to that country.
        return capital?.isCountry(country) ?: false
    }

    fun isGarrisonArmy(opArmy: OpArmy?): Boolean {
        for (mo in objects) {
            val garrison = (mo as City).garrisonArmy
            // A null opArmy throws here when the first city is checked; with no cities the method
            // returns false without reading it.
            if (garrison.isSameId(opArmy!!)) {
                return true
            }
        }
        return false
    }

    /**
     * Matches on the garrison's id alone, so it returns the first city's garrison with that id, or
     * null if none has it.
     */
    fun getGarrisonArmyFromId(armyId: Int): OpArmy? {
        for (mo in objects) {
            val c = mo as City
            if (c.garrisonArmy.id == armyId) {
                return c.garrisonArmy
            }
        }
        return null
    }

    fun getEnemyGarrisonsAdjacentToTile(
        army: OpArmy,
        world: OpWorld,
        tileObject: TileObject
    ): ArrayList<OpMapObject> {
        // Queries world.cityList rather than this list, with adjacency and enmity judged against
        // the army's country.
        val enemyCities: ArrayList<OpMapObject> = world.cityList.getEnemyObjectsAdjacentToTile(tileObject, army.country)
        val enemyGarrisons: ArrayList<OpMapObject> = ArrayList<OpMapObject>()

        // Swaps each enemy city for its garrison army, so the result holds armies, not cities.
        for (eG in enemyCities) {
            val c = eG as City
            enemyGarrisons.add(c.garrisonArmy)
        }

        return enemyGarrisons
    }

    override fun justAdded(mapObjectSelected: OpMapObject) {}
}
