/*
 * A TileList tagged with a country that holds the tiles this country can see. Its overrides only
 * call the superclass, so membership and removal behave as in TileList. getTilesNotVisible builds
 * the complement by listing every grid tile and then removing the tiles held here.
 */
package com.brarorio.operational.mapobject.sight

import com.brarorio.operational.Country
import com.brarorio.pixelsoldiers.tiles.TileList
import com.brarorio.pixelsoldiers.tiles.TileObject
import com.brarorio.pixelsoldiers.tiles.TileObjectGrid

class VisibleTilesToCountry(val country: Country) : TileList() {
    /**
     * Each override only delegates to TileList, so the behaviour is unchanged.
     */
    override fun contains(tileObject: TileObject): Boolean {
        return super.contains(tileObject)
    }
    override val size: Int
        get() = super.size
    override fun indexOf(tileObject: TileObject): Int {
        return super.indexOf(tileObject)
    }

    override fun lastIndexOf(tileObject: TileObject): Int {
        return super.lastIndexOf(tileObject)
    }

    override fun remove(tileObject: TileObject): Boolean {
        return super.remove(tileObject)
    }

    override fun removeAt(i: Int): TileObject {
        return super.removeAt(i)
    }

    /**
     * On a 10x10 grid with 30 visible tiles the result holds the other 70.
     */
    fun getTilesNotVisible(worldTileGrid: TileObjectGrid): TileList {
        val tileListNotVisible = TileList()

        addAllTilesToNotVisible(tileListNotVisible, worldTileGrid)

        removeFromListIfVisible(tileListNotVisible)

        return tileListNotVisible
    }

    private fun addAllTilesToNotVisible(tileListNotVisible: TileList, worldTileGrid: TileObjectGrid) {
        // Tiles are added column by column, with x outer and y inner, so each grid tile goes in
        // exactly once.
        for (x in 0 until worldTileGrid.mapWidth) {
            for (y in 0 until worldTileGrid.mapHeight) {
                tileListNotVisible.add(worldTileGrid.getTileObject(x, y))
            }
        }
    }

    private fun removeFromListIfVisible(tileListNotVisible: TileList) {
        // The tiles held here are the visible set, so removing them leaves only the tiles this
        // country cannot see.
        tileListNotVisible.removeTilesOccurringInList(this)
    }
}
