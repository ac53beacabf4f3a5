/*
 * Total victory: the loser loses everything, and the winner loses a share derived from the loser's
 * losses.
 */
package com.brarorio.operational.battle

class TotalWin : VictoryScale() {

    override fun winnerPercentLoss(loserLosses: Int, winnerStartHp: Int): Float {
        // Integer division comes first: loserLosses 7 and winnerStartHp 20 give 3/20 = 0.15. A
        // winnerStartHp of 0 yields Infinity, or NaN when loserLosses/2 is also 0.
        return (loserLosses/2).toFloat()/winnerStartHp.toFloat()
    }

    private fun percentOfWinnerToLose(): Float{
        return 0.05f
    }

    override fun loserPercentLoss(): Float{
        return 1f
    }


}
