/*
 * Picks out armies for which the NeedingHelp check reports trouble, testing each army's tile and
 * country against the world.
 */
package com.brarorio.operational.ai.strategy

import com.brarorio.operational.ai.armysituation.NeedingHelp
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class ArmiesThatNeedHelp : IArmyStrategyList() {
    private val armyNeedingHelp = NeedingHelp()

    override fun isArmyShouldBeAddedToList(army: OpArmy, world: OpWorld): Boolean {
        return armyNeedingHelp.isInTrouble(
            army.tileObject,
            army.country,
            world
        )
    }
}
