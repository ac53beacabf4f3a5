/*
 * Treats a zone tile as usable for the unit when the tile's country equals the unit's country; the
 * path test returns true for every tile, so only the country decides.
 */
package com.brarorio.pixelsoldiers.level.zones.query

import com.brarorio.pixelsoldiers.level.zones.ZoneTile
import com.brarorio.pixelsoldiers.unit.Unit

class ZoneTileUsableQueryCanUnitGetToAndUseThisZoneTile( val unit: Unit) : ZoneTileUsableQuery() {
    override fun isCanUseThisZoneTile(zoneTile: ZoneTile): Boolean {
        return (isCanUnitDrawPathToTile(zoneTile, unit) && zoneTile.country == unit.country)
    }

    private fun isCanUnitDrawPathToTile(zoneTile: ZoneTile, unit: Unit): Boolean {
        // no path check yet, every tile counts as reachable
        return true
    }
}
