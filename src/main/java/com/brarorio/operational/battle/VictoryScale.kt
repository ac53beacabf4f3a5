/*
 * Gives the fraction of losses for each side of an auto battle outcome; each subclass fixes the
 * scale.
 */
package com.brarorio.operational.battle

abstract class VictoryScale {
    abstract fun winnerPercentLoss(loserLosses: Int, winnerStartHp: Int): Float
    abstract fun loserPercentLoss(): Float
}
