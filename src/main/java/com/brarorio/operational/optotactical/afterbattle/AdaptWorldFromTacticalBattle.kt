/*
 * Applies the result of a battle fought on the tactical map back to the operational world. Before
 * the shared after-battle steps, it copies the unit and leader state returned from the battle onto
 * the world's armies and leader collection. The army lists and the battle position come from
 * extraInfo, with the sides resolved through ArmiesFromGameStateBattle.
 */
package com.brarorio.operational.optotactical.afterbattle

import com.brarorio.operational.OpStateExtraInfo
import com.brarorio.operational.armies.ArrayListOfArmies
import com.brarorio.operational.armies.adaptaftertacticalbattle.AdaptUnitsAfterGameStateBattle
import com.brarorio.operational.world.OpMapObjectLists
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.unit.Unit

class AdaptWorldFromTacticalBattle(
    val lists: OpMapObjectLists,
    world: OpWorld,
    val extraInfo: OpStateExtraInfo
) : AdaptWorldAfterBattle(world) {

    /**
     * Created once per instance, but its lookups run against the live world on every call.
     */
    private val armiesFromBattle = ArmiesFromGameStateBattle(world, extraInfo)

    override fun adapt() {
        // Units and leaders are updated before super.adapt, so the retreat and advance steps see
        // post-battle state.
        adaptUnits()
        adaptLeaders()
        super.adapt()
    }

    override val defenderArmyList: ArrayListOfArmies
        get() = armiesFromBattle.getDefenderArmyList()

    override val attackerArmyList: ArrayListOfArmies
        get() = armiesFromBattle.getAttackerArmyList()

    override val loserArmyList: ArrayListOfArmies
        get() = armiesFromBattle.getLoserArmyList()

    override val positionOfBattle: PointJP
        get() = extraInfo.worldPosition

    override val winnerArmyList: ArrayListOfArmies
        get() = armiesFromBattle.getWinnerArmyList()

    private fun adaptUnits() {
        // When extraInfo carries no units, unit adaptation is skipped; leaders below follow the
        // same rule.
        extraInfo.units?.let { adaptUnitsFromGameStateBattle(it) }
    }

    private fun adaptUnitsFromGameStateBattle(unitsFromGameState: List<Unit>) {
        AdaptUnitsAfterGameStateBattle().adapt(
            unitsFromGameState,
            world.allUnitsInWorld.getAllUnitsInAllArmies(world)
        )
    }

    private fun adaptLeaders() {
        extraInfo.leaders?.let {
            world.leaderCollection.adaptLeadersFromGameStateBattle(
                it, world.armyList
            )
        }
    }
}
