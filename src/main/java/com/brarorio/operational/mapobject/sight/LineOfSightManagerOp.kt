/*
 * Keeps one visible-tile list per country and rebuilds them on refresh from the tiles every army
 * and city can see. A PostBox registered in the constructor calls refresh when certain world
 * events are posted. Only the player country's list drives the output: refresh posts every tile
 * outside it as non-visible and hides enemy armies outside it. The TileVisiManager is created
 * lazily from the map size.
 */
package com.brarorio.operational.mapobject.sight

import com.brarorio.operational.Country
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.GameJP
import com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi.TileVisiManager
import com.brarorio.pixelsoldiers.logic.lineofsight.tilevisi.TileVisiManagerOp
import com.brarorio.pixelsoldiers.tiles.TileList

class LineOfSightManagerOp(private val world: OpWorld) {

    /**
     * Entries are created on first request in getTheTilesVisibleToCountry and kept across
     * refreshes; clearLists only empties them.
     */
    private val tilesVisibleToCountries: ArrayList<VisibleTilesToCountry>
    private var tileVisiManager: TileVisiManager? = null

    init {

        tilesVisibleToCountries = ArrayList()

        // Registering here lets any matching post delivered after construction trigger refresh.
        SortingOffice.getInstance().addSingleInstancePostBox(PostBoxLineOfSightManagerOp(this))
    }

    fun getTileVisiManager(): TileVisiManager {
        // Created once, on the first call, with the map size at that moment; later calls return
        // the same instance.
        if (tileVisiManager == null) {
            this.tileVisiManager = TileVisiManagerOp(world.map.width, world.map.height)
        }
        return tileVisiManager!!
    }

    private val countryIdToGetSightFor: Int
        get() = world.playerCountryId

    private val countryToGetSightFor: Country
        get() = world.getCountry(countryIdToGetSightFor)

    private val isAiOnlyPlaying: Boolean
        get() = world.playerCountryId < 0

    fun refresh() {
        // A negative player id means no human country, so no fog is computed or posted.
        if (isAiOnlyPlaying) {
            return
        }
        // Emptying the lists first makes tiles that are no longer seen drop out, while the country
        // entries themselves stay.
        clearLists()
        val armies = world.armyList.objects
        addMapObjectsToVisibleTilesToList(armies)
        val cities = world.cityList.objects
        addMapObjectsToVisibleTilesToList(cities)

        //show non visible tiles
        val sortingOffice = SortingOffice.getInstance()

        // If the player's country owns no armies or cities, this returns a new empty entry, so
        // every tile gets posted as non-visible.
        val tilesVisibleToCountry: VisibleTilesToCountry = getTheTilesVisibleToCountry(countryToGetSightFor)

        val worldTileGrid = world.tileGrid
        val tilesNotVisible = tilesVisibleToCountry.getTilesNotVisible(worldTileGrid)

        sortingOffice.sendPost(Posts.ShowTheseTilesAsNonVisible(tilesNotVisible))

        hideArmiesHiddenFromCountry()
    }

    private fun addMapObjectsToVisibleTilesToList(mapObjects: ArrayList<OpMapObject>) {
        for (i in mapObjects) {
            addMapObjectVisibleTilesToList(i)
        }
    }

    private fun hideArmiesHiddenFromCountry() {
        // Everything is unhidden first so that armies back in sight reappear; the debug flag
        // leaves all armies shown.
        world.armyList.setAllAsNotHidden()
        if (!GameJP.getDebugJP().isShowUnitsInFogOfWarOp) {
            world.armyList.hideObjectsOutsideLineOfSightForCountry(countryToGetSightFor,
                                                                   getTheTilesVisibleToCountry(
                                                                       countryToGetSightFor) as TileList)
        }
    }

    private fun addMapObjectVisibleTilesToList(mapObject: OpMapObject) {
        val country = mapObject.country

        val theTilesVisibleToCountry = getTheTilesVisibleToCountry(country)

        val visiTiles = mapObject.getVisibleTilesList(world, mapObject.tileObject)
        for (tileObject in visiTiles) {
            // Skips tiles the country already has, so tiles seen by several of its objects appear
            // once; each check scans the list.
            if (theTilesVisibleToCountry.isTileInList(tileObject)) {
                continue
            }
            theTilesVisibleToCountry.add(tileObject)
        }
    }

    private fun getTheTilesVisibleToCountry(country: Country): VisibleTilesToCountry {

        for (i in tilesVisibleToCountries) {
            // Countries are matched with isCountry rather than by reference, and the first
            // matching entry wins.
            if (country.isCountry(i.country)) {
                return i
            }
        }

        //not yet added country

        val visibleTilesToCountry = VisibleTilesToCountry(country)
        tilesVisibleToCountries.add(visibleTilesToCountry)
        return visibleTilesToCountry
    }

    private fun clearLists() {

        for (i in tilesVisibleToCountries) {
            i.clear()
        }
    }
}
