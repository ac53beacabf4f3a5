/*
 * Point list helpers that match points by their x and y coordinates.
 */
package com.brarorio.pixelsoldiers.datatypes.point

/**
 * Removes in place, through the iterator, each point of the second list whose coordinates occur in
 * the first list.
 */
fun removeTilesFromListThatOccurOnAnotherList(pointsToCheck: ArrayList<PointJP>, pointListToRemovePointsFrom: ArrayList<PointJP>) {
    val pointIterator = pointListToRemovePointsFrom.iterator()

    while (pointIterator.hasNext()) {
        val pointToCheck = pointIterator.next()
        if (isPointInList(pointsToCheck, pointToCheck)) {
            pointIterator.remove()
        }
    }
}

/**
 * Returns true at the first coordinate match; an empty list returns false.
 */
fun isPointInList(points: ArrayList<PointJP>, x: Int, y: Int): Boolean {
    for (p in points) {
        if (p.x == x && p.y == y)
            return true
    }
    return false
}

fun isPointInList(list: ArrayList<PointJP>, testPos: PointJP): Boolean {
    return isPointInList(list, testPos.x, testPos.y)
}
