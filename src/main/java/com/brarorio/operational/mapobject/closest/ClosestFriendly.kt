/*
 * Limits getClosest to candidates whose country matches the searching object's country by
 * isCountry, so friendly here means the same country.
 */
package com.brarorio.operational.mapobject.closest

import com.brarorio.operational.mapobject.OpMapObject

class ClosestFriendly : ClosestMapObjectToMapObject() {
    override fun criteria(mapObject: OpMapObject, otherMapObject: OpMapObject): Boolean {
        return mapObject.country.isCountry(otherMapObject.country)
    }
}
