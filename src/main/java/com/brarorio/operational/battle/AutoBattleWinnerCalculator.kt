/*
 * Chooses an auto-battle winner from odds plus a random attacker advantage, or from a debug
 * country override, and grades the size of the victory. calculateWinner must run before
 * isAttackerWinner, loserArmy or getScaleOfVictory. In debug mode oddsWithRandom stays 0, so the
 * grade is then TotalWin.
 */
package com.brarorio.operational.battle

import com.brarorio.operational.armies.OpArmy
import com.brarorio.pixelsoldiers.GameJP

class AutoBattleWinnerCalculator(val attacker : OpArmy,
                                 val defender : OpArmy,
                                 val randomAttackerAdvantage : Float
) {
    lateinit var winnerArmy: OpArmy
    lateinit var loserArmy: OpArmy

    private var oddsWithRandom = 0f

    fun calculateWinner(): OpArmy {
        if (isDebugMode()) {
            winnerArmy = forceBattleWinDebug()
        }else{
            winnerArmy = getWinnerProper()
        }
        loserArmySet()
        return winnerArmy
    }

    private fun loserArmySet() {
        loserArmy = if (isAttackerWinner()){
            defender
        }else{
            attacker
        }
    }

    /**
     * Compares the two armies by id, not by reference.
     */
    fun isAttackerWinner() = winnerArmy.id == attacker.id

    private fun getWinnerProper(): OpArmy {
        oddsWithRandom = AutoBattleOdds().getOdds(attacker,defender) + randomAttackerAdvantage
        // The comparison is strict, so odds of exactly 0.5 go to the defender.
        return if (oddsWithRandom > 0.5f) attacker else defender
    }

    private fun isDebugMode() = GameJP.getDebugJP().countryIdThatAlwaysWinsOpAutoBattle > -1

    private fun  forceBattleWinDebug(): OpArmy {
        // If the debug country is on neither side, the defender wins.
        return (if (GameJP.getDebugJP().countryIdThatAlwaysWinsOpAutoBattle == attacker.country.id) attacker else defender)
    }

    fun getScaleOfVictory(): VictoryScale {
        // the further the odds are from even, the bigger the win
        return when {
            // Example: 0.95 or 0.05 gives TotalWin, 0.75 gives BigWin and 0.6 gives CloseWin.
            // Exactly 0.9 falls through to BigWin.
            oddsWithRandom > 0.9  || oddsWithRandom < 0.1 -> {
                TotalWin()
            }
            oddsWithRandom > 0.7  || oddsWithRandom < 0.3 -> {
                BigWin()
            }
            else -> {
                CloseWin()
            }
        }
    }
}
