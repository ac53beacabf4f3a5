/*
 * Predicate that ZoneCollection uses to decide which zone tiles count as usable.
 */
package com.brarorio.pixelsoldiers.level.zones.query

import com.brarorio.pixelsoldiers.level.zones.ZoneTile

abstract class ZoneTileUsableQuery {
    abstract fun isCanUseThisZoneTile(zoneTile: ZoneTile): Boolean
}
