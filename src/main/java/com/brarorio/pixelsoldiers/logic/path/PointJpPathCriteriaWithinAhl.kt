/*
 * A path criterion that matches a point when the given AiHoldLocation reports it inside its move
 * radius, so PointJpPath can count tiles until that radius is reached.
 */
package com.brarorio.pixelsoldiers.logic.path

import com.brarorio.pixelsoldiers.ai_new.ahl.AiHoldLocation
import com.brarorio.pixelsoldiers.datatypes.point.PointJP

class PointJpPathCriteriaWithinAhl(private val aiHoldLocation: AiHoldLocation): PointJpPathCriteria {
    override fun isMatches(pointOnPath: PointJP): Boolean {
        return aiHoldLocation.isInsideAhlMoveRadius(pointOnPath)
    }
}
