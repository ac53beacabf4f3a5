/*
 * Applies the outcome of a finished battle to the operational world, and subclasses supply the
 * four army lists and the battle position. adapt runs in a fixed order. It clears the
 * battle-in-progress record for both sides and adjusts all armies. It makes the loser retreat,
 * hands a defended city to the winner's country and lets a winning attacker advance onto the
 * battle tile. Last, it logs the battle and reduces attacks on both sides. The loser's retreat is
 * processed before the winner is allowed to advance onto the tile.
 */
package com.brarorio.operational.optotactical.afterbattle

import com.brarorio.operational.Country
import com.brarorio.operational.armies.ArrayListOfArmies
import com.brarorio.operational.optotactical.afterbattle.retreat.AllowWinnerToAdvanceToPositionHeldByDefender
import com.brarorio.operational.optotactical.afterbattle.retreat.MakeLoserArmyFromTacticalBattleRetreatOnOpMap
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.tiles.TileObject

abstract class AdaptWorldAfterBattle(
    val world: OpWorld
) {
    abstract val defenderArmyList: ArrayListOfArmies
    abstract val attackerArmyList: ArrayListOfArmies
    abstract val winnerArmyList: ArrayListOfArmies
    abstract val loserArmyList: ArrayListOfArmies
    abstract val positionOfBattle: PointJP

    open fun adapt() {
        world.battleInProgressCollection.justReturnedFromBattle(
            attackerArmyList,
            defenderArmyList
        )
        world.armyList.adaptArmiesAfterBattle()
        makeLoserRetreat()
        // Only a city on the battle tile can change owner, and only when the defender list's main
        // army is in the loser list.
        if (isLoserWasDefendingCity()) convertCityToWinnerCountry()
        allowAttackerToAdvanceIfWinner()
        finish()
    }

    private fun isBattleWasOnCity() = world.cityList.isMapObjectAtTile(battleTile)

    private fun isLoserWasDefendingCity() = isBattleWasOnCity() && isDefenderLoser

    private fun convertCityToWinnerCountry() {
        world.cityList.getMapObjectAtTile(battleTile)?.setCountry(winnerCountry)
    }

    private fun finish() {
        world.battleLog.addLog(
            winnerArmyList,
            loserArmyList,
            attackerArmyList,
            defenderArmyList
        )
        // Constructing the object is the whole action: its init reduces attacks on every army in
        // both lists.
        BattleAndRetreatJustFinished(loserArmyList, winnerArmyList, world)
    }

    private fun makeLoserRetreat() {
        MakeLoserArmyFromTacticalBattleRetreatOnOpMap(
            world,
            loserArmyList,
            winnerArmyList
        ).commence()
    }

    private fun allowAttackerToAdvanceIfWinner() {
        if (isAttackerWinner) {
            AllowWinnerToAdvanceToPositionHeldByDefender(
                world,
                winnerArmyList,
                battleTile
            ).commence()
        }
    }

    /**
     * Compares by main-army id: the attacker won when the winner list's main army id is a main
     * army of the attacker list.
     */
    private val isAttackerWinner: Boolean
        get() = attackerArmyList.isMainArmy(winnerArmyList.mainArmyId())

    private val isDefenderLoser: Boolean
        get() = loserArmyList.isMainArmy(defenderArmyList.mainArmyId())

    val loserCountry: Country?
        get() =
            loserArmyList.mainArmy?.country

    val winnerCountry: Country?
        get() =
            winnerArmyList.mainArmy?.country

    /**
     * Recomputed from positionOfBattle on each access.
     */
    val battleTile: TileObject
        get() = world.getTileObject(positionOfBattle)
}
