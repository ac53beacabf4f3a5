/*
 * Builds one sentence listing every unit in a battle force. Each army is rendered by this
 * package's ArmyText with ", " between units. Armies are joined by ", " except after the last one,
 * and the whole text ends with ".\n".
 */
package com.brarorio.operational.ui.attacktable

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.battle.battlebuilder.BattleForce

class BattleForceText
{
    private fun endOfBattleForceSeparator(): String {
        return ".\n"
    }

    private fun getNextUnitSeparator(): String {
        return ", "
    }

    // An empty end separator for the last army lets the full stop follow its last unit directly;
    // e.g. armies A(u1, u2) and B(u3) give "u1 (hp), u2 (hp), u3 (hp).\n".
    private fun getNextArmySeparator(isLastArmyInForce: Boolean): String {
        if (isLastArmyInForce) {
            return ""
        } else {
            return getNextUnitSeparator()
        }
    }

    fun getBattleForceText(battleForce: BattleForce): String {
        val sb = StringBuilder()
        for (i in battleForce.getArmiesInForce().indices) {
            val isLastArmyInForce = (i == (battleForce.getArmiesInForce().size - 1))
            sb.append(getArmyText(battleForce.getArmiesInForce()[i], isLastArmyInForce))
        }

        sb.append(endOfBattleForceSeparator())
        return sb.toString()
    }

    private fun getArmyText(army: OpArmy, isLastArmyInForce: Boolean): String {
        return ArmyText().getArmyText(army, getNextUnitSeparator(), getNextArmySeparator(isLastArmyInForce))
    }
}
