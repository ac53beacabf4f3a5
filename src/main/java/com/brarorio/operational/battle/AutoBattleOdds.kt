package com.brarorio.operational.battle

import com.brarorio.operational.armies.OpArmy

/**
 * The attacker's chance of winning, from 0 to 1: its share of the two armies' combined fire power.
 */
class AutoBattleOdds {
    fun getOdds(attacker: OpArmy, defender: OpArmy): Float {
        // For example, 30 against 10 gives 0.75. Two armies with no fire power give NaN, which is
        // never above 0.5, so the defender wins.
        return attacker.firePowerForAutoBattle.toFloat() / (attacker.firePowerForAutoBattle + defender.firePowerForAutoBattle)
    }
}
