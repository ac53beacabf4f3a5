/*
 * Accepts every candidate, so getClosest returns the nearest object in the list whatever its
 * country or kind.
 */
package com.brarorio.operational.mapobject.closest

import com.brarorio.operational.mapobject.OpMapObject

class ClosestAnything : ClosestMapObjectToMapObject() {
    override fun criteria(mapObject: OpMapObject, otherMapObject: OpMapObject): Boolean {
        return true
    }
}
