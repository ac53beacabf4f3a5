/*
 * An ArrayList of PointJP points forming a path, which can report how far along the path the first
 * point meeting a given criterion lies.
 */
package com.brarorio.pixelsoldiers.logic.path

import com.brarorio.pixelsoldiers.datatypes.point.PointJP

class PointJpPath: ArrayList<PointJP>() {

    override operator fun contains(element: PointJP): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: PointJP): Int {
        return super.indexOf(element)
    }

    /**
     * Scans from the start and returns the index of the first matching point; e.g. a match at the
     * third point gives 2, and both a match at the first point and no match at all give 0.
     */
    fun getNumberOfTilesUntilMatchingCriteria(pointJpPathCriteria: PointJpPathCriteria): Int {
        for (i in this.indices) {
            if (pointJpPathCriteria.isMatches(this[i])) {
                return i
            }
        }
        return 0
    }

}
