/*
 * Supplies the shared after-battle world update with the results of an automatically resolved
 * battle. Every side list and the battle position are getters that read the AutoBattleResult on
 * each access, not stored copies. The base class's adapt sequence runs unchanged on them.
 */
package com.brarorio.operational.optotactical.afterbattle

import com.brarorio.operational.armies.ArrayListOfArmies
import com.brarorio.operational.battle.AutoBattleResult
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.datatypes.point.PointJP

class AdaptWorldAfterAutoBattle(
    world: OpWorld,
    private val autoBattleResult: AutoBattleResult
) : AdaptWorldAfterBattle(world) {

    override val defenderArmyList: ArrayListOfArmies
        get() = autoBattleResult.defenderArmyList()

    override val attackerArmyList: ArrayListOfArmies
        get() = autoBattleResult.attackerArmyList()

    override val winnerArmyList: ArrayListOfArmies
        get() = autoBattleResult.winnerArmyList()

    override val loserArmyList: ArrayListOfArmies
        get() = autoBattleResult.loserArmyList()

    override val positionOfBattle: PointJP
        get() = autoBattleResult.battlePosition
}
