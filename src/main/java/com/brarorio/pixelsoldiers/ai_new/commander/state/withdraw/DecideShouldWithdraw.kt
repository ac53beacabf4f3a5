/*
 * Withdraw decision for an AI commander. isShouldWithdraw is true only when the level has withdraw
 * zone objects for the commander's country and HowWellIsBattleGoing reports the battle going
 * badly. Whether it is time to withdraw yet is a separate check that WithdrawTurn answers.
 */
package com.brarorio.pixelsoldiers.ai_new.commander.state.withdraw

import com.brarorio.pixelsoldiers.ai_new.commander.Commander
import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.level.Level
import com.brarorio.pixelsoldiers.level.zones.ZoneCollection
import com.brarorio.pixelsoldiers.level.zones.withdraw.WithdrawTurn

class DecideShouldWithdraw {

    val withdrawTurn = WithdrawTurn()
    val howWellIsBattleGoing = HowWellIsBattleGoing()

    fun isShouldWithdraw(commander: Commander): Boolean {
        // The !! throws if the level has no withdraw zone collection.
        val withdrawZoneCollection = commander.gameState.gameWorld.level.withdrawZoneCollection!!
        if(!isWithdrawAnOption(commander, withdrawZoneCollection)) return false
        if(!isBattleGoingBadly(commander.gameState.gameWorld.level, commander.country)) return false
        return true
    }

    private fun isBattleGoingBadly(level: Level, country: Int): Boolean {
        return howWellIsBattleGoing.isBattleGoingBadly(level, country)
    }

    private fun isWithdrawAnOption(commander: Commander, withdrawZoneCollection: ZoneCollection): Boolean {
        return withdrawZoneCollection.isAnyZoneObjectsForCountry(commander.country)
    }

    fun isPossibleToWithdrawYet(gameWorld: GameWorld): Boolean {
        return withdrawTurn.isTime(gameWorld)
    }

}
