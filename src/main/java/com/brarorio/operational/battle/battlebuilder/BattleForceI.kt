/*
 * Describes one side of a battle: its armies, main army, country and tile, plus summed strength
 * values and a text description.
 */
package com.brarorio.operational.battle.battlebuilder

import com.brarorio.operational.Country
import com.brarorio.operational.armies.ArmyStack
import com.brarorio.operational.armies.ArrayListOfArmies
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.units.ArrayListOfUnits
import com.brarorio.pixelsoldiers.settings.sandboxid.SandboxUnit
import com.brarorio.pixelsoldiers.tiles.TileObject

interface BattleForceI {

    /**
     * Default implementation that gathers units from every army returned by getArmiesInForce, so
     * implementors need not supply it.
     */
    fun getUnits(): ArrayListOfUnits {
        return getArmiesInForce().getUnits()
    }

    fun getArmiesInForce(): ArrayListOfArmies

    fun getCountry(): Country

    fun getSandboxUnitsList(): ArrayList<SandboxUnit>

    fun getMainArmy(): OpArmy

    fun isAnyArmyHumanControlled(): Boolean

    fun isCanAttack(): Boolean

    fun hp(): Int

    val firePowerForAutoBattle: Int

    fun getTileObject(): TileObject

    fun addArmiesFromStack(armyStack: ArmyStack)

    fun getText(): String

    fun numUnits(): Int
}
