/*
 * Limits getClosest to candidates whose country the searching object's country reports as an
 * enemy, with no further checks.
 */
package com.brarorio.operational.mapobject.closest

import com.brarorio.operational.mapobject.OpMapObject

class ClosestEnemy : ClosestMapObjectToMapObject() {
    override fun criteria(mapObject: OpMapObject, otherMapObject: OpMapObject): Boolean {
        return mapObject.country.isEnemy(otherMapObject.country)
    }
}
