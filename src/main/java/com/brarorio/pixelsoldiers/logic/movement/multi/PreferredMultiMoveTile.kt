/*
 * Finds a unit's preferred group-move tile by adding the reference unit's displacement to its
 * position. For example, a reference move from (2,2) to (5,3) gives an offset of (3,1), so a unit
 * at (1,4) gets (4,5).
 */
package com.brarorio.pixelsoldiers.logic.movement.multi

import com.brarorio.pixelsoldiers.datatypes.point.PointJP

class PreferredMultiMoveTile {

    fun getPreferredMoveTile(referenceUnitStartTile: PointJP, referenceUnitMoveTile: PointJP, unitPosition: PointJP): PointJP {

        val xDiff = referenceUnitMoveTile.x - referenceUnitStartTile.x
        val yDiff = referenceUnitMoveTile.y - referenceUnitStartTile.y
        return PointJP(unitPosition.x + xDiff, unitPosition.y + yDiff)

    }


}
