/*
 * Finds the nearest AI point owned by the map object's country, measured from the map object's
 * tile. Points whose country does not match are skipped.
 */
package com.brarorio.operational.ai.point

import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions

import java.util.ArrayList

class ClosestFriendlyAiPoint {

    fun getClosest(mapObject: OpMapObject, aiOpPoints: ArrayList<AiOpPoint>): AiOpPoint? {
        val tile = mapObject.tileObject

        var closest : AiOpPoint? = null
        // Acts as an infinite starting distance. A point at a distance of 99999 or more is never
        // chosen, and an empty list or a list with no matching points yields null.
        var shortestDistance = 99999

        for (aiOpPoint in aiOpPoints) {
            if (criteria(mapObject, aiOpPoint)) {
                val distance = DistanceAndRelativePositions.getDistance(tile.x, tile.y, aiOpPoint.position.x, aiOpPoint.position.y)
                // Strict less-than means that on equal distances the point earliest in the list is
                // kept.
                if (distance < shortestDistance) {
                    closest = aiOpPoint
                    shortestDistance = distance
                }
            }
        }

        return closest
    }

    /**
     * Decides which points are eligible, here only those whose country the map object's country
     * accepts through isCountry.
     */
    fun criteria(mapObject: OpMapObject, aiOpPoint: AiOpPoint) : Boolean {
        return mapObject.country.isCountry(aiOpPoint.country)
    }
}
