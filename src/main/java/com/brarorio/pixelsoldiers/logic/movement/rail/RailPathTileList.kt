/*
 * Work list for the rail flood fill in ConnectedRailsList. It holds RailPathTiles, each with a
 * checked flag, in insertion order, and keeps at most one entry per position when filled through
 * add.
 */
package com.brarorio.pixelsoldiers.logic.movement.rail

import com.brarorio.pixelsoldiers.datatypes.point.PointJP

class RailPathTileList() : ArrayList <RailPathTile>() {

    /**
     * Returns the first unchecked tile in insertion order, or null once every tile is checked.
     */
    fun getNextTileToCheck(): RailPathTile? {
        for (tile in this) {
            if (!tile.checked) {
                return tile
            }
        }
        return null
    }

    /**
     * An empty list counts as all checked.
     */
    fun isAllChecked(): Boolean {
        for (tile in this) {
            if (!tile.checked) {
                return false
            }
        }
        return true
    }

    fun getListAsPointList(): ArrayList<PointJP> {

        val pathList = ArrayList<PointJP>()

        for (rpTile in this) {
            pathList.add(PointJP(rpTile.x,rpTile.y))
        }
        return pathList as ArrayList<PointJP>
    }

    // Skips tiles whose position is already in the list.
    override fun add(element: RailPathTile): Boolean {
        // Each add scans the whole list, so building n tiles takes on the order of n squared
        // comparisons. Only this single-argument add skips duplicates.
        if (!isPositionInList(element)) {
            return super.add(element)
        }
        return false

    }

    private fun isPositionInList(railPathTile: RailPathTile): Boolean {
        for (tile in this) {
            if (tile.x == railPathTile.x && tile.y == railPathTile.y) {
                return true
            }
        }
        return false
    }

}
