/*
 * Builds a retreat offset by scaling the winner-to-loser position difference, which points away
 * from the winner.
 */
package com.brarorio.operational.optotactical.afterbattle.retreat

import com.brarorio.operational.armies.OpArmy
import com.brarorio.pixelsoldiers.datatypes.point.PointJP

class RetreatShift(val loserArmy: OpArmy, val winnerArmy: OpArmy?) {

    fun getShift(retreatAmount: Int): PointJP {
        var xDiff = 0
        var yDiff = 0

        // With no winner, the shift stays (0,0) whatever the amount.
        if(winnerArmy != null) {
            xDiff = loserArmy.position.x - winnerArmy.position.x
            yDiff = loserArmy.position.y - winnerArmy.position.y
        }

        xDiff *= retreatAmount
        yDiff *= retreatAmount

        return PointJP(xDiff, yDiff)
    }


}
