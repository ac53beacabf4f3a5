/*
 * Holds a flat list of country-tagged zone tiles that a ZonePlacer fills through the add methods
 * when build is called. Every lookup scans the whole list linearly, filtering tiles through a
 * ZoneTileUsableQuery, and add never checks for duplicates.
 */
package com.brarorio.pixelsoldiers.level.zones

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.level.zones.query.ZoneTileUsableQuery

class ZoneCollection {

    var zoneTiles = ArrayList<ZoneTile>()

    fun build(zonePlacer: ZonePlacer) {
        zonePlacer.placeZones(this)
    }

    fun add(zoneTile: ZoneTile) {
        zoneTiles.add(zoneTile)
    }

    fun add(x: Int, y: Int, country: Int) {
        val tile = ZoneTile(x, y, country)
        zoneTiles.add(tile)
    }

    fun isEmpty() : Boolean {
        return zoneTiles.isEmpty()
    }

    /**
     * Matches exact coordinates and country together, so a tile at the same spot that belongs to
     * another country does not count.
     */
    fun isTileInZone(x: Int, y: Int, country: Int): Boolean {
        for (tile in zoneTiles) {
            if(tile.x == x && tile.y == y && tile.country == country) return true
        }
        return false
    }

    fun isAnyZoneObjectsForCountry(country: Int): Boolean {
        return zoneTiles.any { it.country == country }
    }

    // check if we can use, e.g. empty and unit can walk there
    fun isAnyUsableZoneTiles( zoneTileUsableQuery: ZoneTileUsableQuery): Boolean {
        return zoneTiles.any { zoneTileUsableQuery.isCanUseThisZoneTile(it) }
    }

    /**
     * The position is overwritten on each match, so this returns the last usable tile in list
     * order, or the untouched PointJP() when no tile qualifies.
     */
    fun getAnyZoneTilePosition(zoneTileUsableQuery: ZoneTileUsableQuery): PointJP {
        val position = PointJP()
        for (zoneTile in zoneTiles) {
            if(zoneTileUsableQuery.isCanUseThisZoneTile(zoneTile)) {
                position.x = zoneTile.x
                position.y = zoneTile.y
            }
        }
        return position
    }

    fun getClosestZoneTilePosition(zoneTileUsableQuery: ZoneTileUsableQuery, currentPosition: PointJP): PointJP {
        val position = PointJP(currentPosition)
        // Sentinel above any expected distance; strict < keeps the first of equally close tiles,
        // and with no usable tile the copy of currentPosition is returned.
        var closestDistance = 9999
        for (zoneTile in zoneTiles) {
            if(zoneTileUsableQuery.isCanUseThisZoneTile(zoneTile)) {
                val distance = zoneTile.position.getDistance(currentPosition)
                if(distance < closestDistance) {
                    closestDistance = distance
                    position.x = zoneTile.x
                    position.y = zoneTile.y
                }
            }
        }
        return position
    }


}
