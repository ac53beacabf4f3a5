/*
 * Close victory: the loser loses a fixed 0.5 and the winner a fixed 0.2, whatever the arguments.
 */
package com.brarorio.operational.battle

class CloseWin : VictoryScale() {

    override fun loserPercentLoss(): Float {
        return 0.5f
    }

    override fun winnerPercentLoss(loserLosses: Int, winnerStartHp: Int): Float {
        return 0.2f
    }

}
