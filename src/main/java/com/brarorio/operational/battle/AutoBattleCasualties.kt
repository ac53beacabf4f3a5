/*
 * Applies auto-battle casualties to both armies once the winner has been decided. resolve reads
 * the winner and victory scale from the calculator, cuts the loser's units first, then cuts the
 * winner's units by a percentage built from the loser's losses and the winner's hp. A seeded
 * random multiplier scales each percentage, and the two loss totals are kept for later reads.
 */
package com.brarorio.operational.battle

import com.brarorio.operational.armies.OpArmy

class AutoBattleCasualties(val attacker : OpArmy,
                           val defender : OpArmy,
                           private val autoBattleCasualtiesRandom : AutoBattleCasualtiesRandom
) {
    private var attackerWon = false
    var loserLosses = 0
    var winnerLosses = 0

    /**
     * calculateWinner must already have run on the calculator, because isAttackerWinner reads its
     * lateinit winnerArmy and Kotlin throws if it is unset.
     */
    fun resolve(autoBattleWinnerCalculator : AutoBattleWinnerCalculator){
        resetCount()
        attackerWon = autoBattleWinnerCalculator.isAttackerWinner()
        val victoryScale = autoBattleWinnerCalculator.getScaleOfVictory()

        if (attackerWon){
            reduceUnitsForArmies(attacker,defender,victoryScale)
        }else{
            reduceUnitsForArmies(defender,attacker,victoryScale)
        }
    }

    private fun resetCount(){
        winnerLosses = 0
        loserLosses = 0
    }

    /**
     * Example: a loser percent of 0.2 times a multiplier of 1.16 removes 23.2% of each loser
     * unit's hp, with each unit's share truncated.
     */
    private fun reduceUnitsForArmies(winnerArmy : OpArmy, loserArmy : OpArmy, victoryScale : VictoryScale){
        // do loser first as winner losses are relative to loser.
        val autoBattleCasualtiesLoserUnits = AutoBattleCasualtiesUnits(
            loserArmy,
            victoryScale.loserPercentLoss() * autoBattleCasualtiesRandom.randomLoserLossPercentMultiplier()
        )
        autoBattleCasualtiesLoserUnits.reduceUnits()
        // The winner's percentage is derived from this total, so the loser must be reduced before
        // the winner.
        loserLosses = autoBattleCasualtiesLoserUnits.armyLosses

        val autoBattleCasualtiesWinnerUnits = AutoBattleCasualtiesUnits(
            winnerArmy,
            victoryScale.winnerPercentLoss(loserLosses,winnerArmy.gethp())
                    * autoBattleCasualtiesRandom.randomWinnerLossPercentMultiplier()
        )
        autoBattleCasualtiesWinnerUnits.reduceUnits()
        winnerLosses = autoBattleCasualtiesWinnerUnits.armyLosses
    }
}
