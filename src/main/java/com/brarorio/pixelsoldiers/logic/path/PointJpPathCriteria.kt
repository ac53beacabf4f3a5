/*
 * A predicate over single path points, used to find where a path first satisfies some condition.
 */
package com.brarorio.pixelsoldiers.logic.path

import com.brarorio.pixelsoldiers.datatypes.point.PointJP

interface PointJpPathCriteria {
    fun isMatches(pointOnPath: PointJP): Boolean
}
