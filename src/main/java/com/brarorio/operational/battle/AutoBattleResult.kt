/*
 * Holds the outcome of an automatic battle between two forces: which side won and how much each
 * side lost. Losses are stored by role, winner or loser, and mapped back to attacker or defender
 * through attackerWon. So setWinnerArmyFromCasualties should run before any winner, loser,
 * attacker or defender accessor is read.
 */
package com.brarorio.operational.battle

import com.brarorio.operational.armies.ArrayListOfArmies
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.battle.battlebuilder.BattleForceI
import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.settings.Settings

class AutoBattleResult(private val attackerForce: BattleForceI, private val defenderForce: BattleForceI) {

    /**
     * Starts true, so until setWinnerArmyFromCasualties runs the attacker is reported as the
     * winner.
     */
    private var attackerWon = true
    var loserLosses = 0
    var winnerLosses = 0

    /**
     * Built from the defender main army's position when the result is created.
     */
    val battlePosition = PointJP(defenderForce.getMainArmy().position)

    var completed = false

    fun defenderArmyList() = defenderForce.getArmiesInForce()

    fun attackerArmyList() = attackerForce.getArmiesInForce()


    fun winnerArmyList(): ArrayListOfArmies = if(attackerWon) attackerArmyList() else defenderArmyList()

    fun loserArmyList(): ArrayListOfArmies = if(attackerWon) defenderArmyList() else attackerArmyList()


    fun defenderMainArmy(): OpArmy = defenderForce.getMainArmy()

    fun attackerMainArmy(): OpArmy = attackerForce.getMainArmy()

    fun winnerMainArmy(): OpArmy = if(attackerWon)attackerMainArmy() else defenderMainArmy()

    fun loserMainArmy(): OpArmy = if(attackerWon)defenderMainArmy() else attackerMainArmy()

    val attackerLosses : Int
    get() = if(attackerWon) winnerLosses else loserLosses

    val defenderLosses: Int
    get() = if(attackerWon) loserLosses else winnerLosses


    val winnerForce: BattleForceI
    get() = if (attackerWon) attackerForce else defenderForce

    val isPlayerWinner: Boolean
    get() = Settings.playerCurrentCountry == winnerForce.getCountry().id


    fun setWinnerArmyFromCasualties(winnerArmy: BattleForceI) {
        // The attacker wins only if the given force's main army id equals the attacker's; any
        // other force makes the defender the winner.
        attackerWon = winnerArmy.getMainArmy().id == attackerForce.getMainArmy().id
    }

}
