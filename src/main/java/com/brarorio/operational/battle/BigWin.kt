/*
 * Big victory: the loser loses a fixed 0.7 and the winner a fixed 0.3, whatever the arguments.
 */
package com.brarorio.operational.battle

class BigWin : VictoryScale() {

    override fun loserPercentLoss() : Float {
        return 0.7f
    }

    override fun winnerPercentLoss(loserLosses: Int, winnerStartHp: Int): Float {
        return 0.3f
    }

}
