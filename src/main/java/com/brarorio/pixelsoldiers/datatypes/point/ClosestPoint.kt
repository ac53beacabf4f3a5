/*
 * Finds the point in a collection that is nearest to a given point by scanning every entry.
 */
package com.brarorio.pixelsoldiers.datatypes.point

class ClosestPoint {

    fun getClosestPointInList(point: PointJP, list: Collection<PointJP>): PointJP? {
        // A point 99999 or more away is never chosen, so an empty list or a list of only distant
        // points returns null; on a tie the first point found is kept.
        var smallestDistance = 99999
        var closestPoint: PointJP? = null
        for (pointFromList in list) {
            val distanceToPointFromList = pointFromList.getDistance(point)
            if (distanceToPointFromList < smallestDistance) {
                smallestDistance = distanceToPointFromList
                closestPoint = pointFromList
            }
        }
        return closestPoint
    }
}
