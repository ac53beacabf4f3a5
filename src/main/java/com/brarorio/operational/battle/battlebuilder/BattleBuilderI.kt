/*
 * Contract for a prepared battle: the two forces, their armies, the tile and the attacker's
 * country, plus checks of human control used to choose between automated and played battles.
 */
package com.brarorio.operational.battle.battlebuilder

import com.brarorio.operational.Country
import com.brarorio.operational.armies.ArrayListOfArmies
import com.brarorio.pixelsoldiers.tiles.TileObject

interface BattleBuilderI {

    val attackerForce: BattleForceI
    val defenderForce: BattleForceI

    fun getAllArmies(): ArrayListOfArmies

    fun getAttackerMainArmyId() : Int

    fun getDefenderMainArmyId() : Int

    fun getAttackerCountryId() : Int

    fun getTileObject(): TileObject

    fun isBothArmiesAiControlled(): Boolean

    fun isAttackerCurrentHumanPlayer(country: Country): Boolean

    fun log()
}
