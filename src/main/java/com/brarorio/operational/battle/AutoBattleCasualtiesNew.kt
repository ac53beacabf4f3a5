/*
 * Resolves casualties between two battle forces in rounds, then picks a winner. Each round the
 * defender loses hp equal to the attacker's current firepower, then the attacker loses hp equal to
 * the defender's, through AutoBattleCasualtiesUnitsNew. Rounds stop once either side drops below
 * half its starting firepower or after round 10, and only resolve fills in the winner, the loser
 * and the losses.
 */
package com.brarorio.operational.battle

import com.brarorio.operational.battle.battlebuilder.BattleForceI
import com.brarorio.pixelsoldiers.GameJP

class AutoBattleCasualtiesNew(val attacker: BattleForceI, val defender: BattleForceI) {
    private var defenderStartFp = 0
    private var attackerStartFp = 0
    /**
     * lateinit, so reading these or isAttackerWinner before resolve has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loserForce: BattleForceI
    lateinit var winnerForce: BattleForceI

    var defenderLosses = 0
    var loserLosses = 0
    var winnerLosses = 0
    var attackerLosses = 0
    private var oddsWithRandom = 0f

    fun resolve() {
        attackerStartFp = attacker.firePowerForAutoBattle
        defenderStartFp = defender.firePowerForAutoBattle

        var round = 0

        // The loop runs for round 0 through 10 at most, so a battle has at most 11 rounds.
        while (isShouldDoAnotherRound(round)) {
            defenderLosses += applyLossesToDefender()
            // The defender is hit first; the attacker's losses then come from the defender's
            // firepower as read after that hit.
            attackerLosses += applyLossesToAttacker()
            round++
        }

        calculateWinner()
    }

    private fun isShouldDoAnotherRound(round: Int): Boolean {
        // An Int is compared with a Float half: with a start of 100, fighting stops once firepower
        // is 49 or below.
        if (attacker.firePowerForAutoBattle < (attackerStartFp * 0.5f)) {
            return false
        }
        if (defender.firePowerForAutoBattle < (defenderStartFp * 0.5f)) {
            return false
        }

        if (round > 10) {
            return false
        }
        return true
    }

    val lossesToApplyThisRoundToAttacker: Int
        get() = this.defender.firePowerForAutoBattle

    val lossesToApplyThisRoundToDefender: Int
        get() = this.attacker.firePowerForAutoBattle

    fun applyLossesToDefender(): Int {
        return reduceUnitsForArmy(defender, lossesToApplyThisRoundToDefender)
    }

    fun applyLossesToAttacker(): Int {
        return reduceUnitsForArmy(attacker, lossesToApplyThisRoundToAttacker)
    }

    private fun reduceUnitsForArmy(armyForce: BattleForceI, amountForForceToLose: Int): Int {
        return AutoBattleCasualtiesUnitsNew().reduceUnits(armyForce, amountForForceToLose)
    }

    private fun calculateWinner(): BattleForceI {
        if (this.isDebugMode) {
            winnerForce = this.forceBattleWinDebug()
        } else {
            // Strict comparison, so equal firepower gives the win to the defender.
            winnerForce = this.winnerProper
        }

        // Both steps read winnerForce, so it has to be set before them.
        loserArmySet()
        setLoserWinnerCas()

        return winnerForce
    }

    private fun setLoserWinnerCas() {
        if (isAttackerWinner) {
            winnerLosses = attackerLosses
            loserLosses = defenderLosses
        } else {
            winnerLosses = defenderLosses
            loserLosses = attackerLosses
        }
    }

    private fun loserArmySet() {
        if (isAttackerWinner) {
            loserForce = defender
        } else {
            loserForce = attacker
        }
    }

    val isAttackerWinner: Boolean
        get() = winnerForce.getMainArmy().id == attacker.getMainArmy().id

    private val winnerProper: BattleForceI
        get() {
            if (this.attacker.firePowerForAutoBattle > this.defender.firePowerForAutoBattle) {
                return this.attacker
            }

            return this.defender
        }

    private val isDebugMode: Boolean
        get() = GameJP.getDebugJP().countryIdThatAlwaysWinsOpAutoBattle > -1

    private fun forceBattleWinDebug(): BattleForceI {
        // Any case other than the configured country being the attacker, including neither side
        // being that country, gives the win to the defender.
        if (GameJP.getDebugJP().countryIdThatAlwaysWinsOpAutoBattle == this.attacker.getCountry().id) {
            return this.attacker
        }

        return this.defender
    }

    fun getScaleOfVictory(): VictoryScale {
        // Bands sit evenly around 0.5: below 0.1 or above 0.9 is a total win, below 0.3 or above
        // 0.7 a big win, otherwise a close one, so 0.75 gives BigWin and 0.5 gives CloseWin.
        if (oddsWithRandom > 0.9 || oddsWithRandom < 0.1) {
            return TotalWin()
        }

        if (oddsWithRandom > 0.7 || oddsWithRandom < 0.3) {
            return BigWin()
        }

        return CloseWin()
    }
}
