/*
 * Finds, in a list, the object nearest to a given object's tile that passes a test each subclass
 * defines. getClosest walks the list once and calls criteria on each candidate. It measures
 * distance only for candidates that pass and keeps the smallest distance seen.
 */
package com.brarorio.operational.mapobject.closest

import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions
import com.brarorio.pixelsoldiers.tiles.TileObject

abstract class ClosestMapObjectToMapObject {



    //For this object's tile, get the closest object in the list that meets the criteria
    fun getClosest(mapObject: OpMapObject?, mapObjectList: ArrayList<OpMapObject>): OpMapObject?{
        // A null object gives null, and so does an empty list or a list where no candidate passes
        // criteria.
        if(mapObject == null) return null
        val tile: TileObject = mapObject.getTileObject()

        // Works as infinity, so a candidate at distance 99999 or more is never picked.
        var closestDistance = 99999
        var closestObject: OpMapObject? = null

        val numMapObjects: Int = mapObjectList.size
        var maxDistance: Int
        for (i in 0 until numMapObjects) {
            val otherMapObject: OpMapObject = mapObjectList.get(i)
            val criteriaMet = criteria(mapObject, otherMapObject)


            if (criteriaMet) {
                maxDistance = DistanceAndRelativePositions.getDistance(tile.x, tile.y, otherMapObject.x, otherMapObject.y)
                // Strict less-than keeps the earlier entry on a tie: if two candidates are both at
                // distance 3, the first one is returned.
                if (maxDistance < closestDistance) {
                    closestDistance = maxDistance
                    closestObject = otherMapObject
                }
            }
        }
        return closestObject
    }

    protected abstract fun criteria(mapObject: OpMapObject, otherMapObject: OpMapObject): Boolean
}
