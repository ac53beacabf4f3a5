/*
 * Joins an army's units into a single run of text, each unit as its display name with hp in
 * parentheses. The caller supplies the separator placed between units and the separator appended
 * after the last unit.
 */
package com.brarorio.operational.ui.attacktable

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.units.OpUnit

class ArmyText {

    fun getArmyText(army: OpArmy, nextUnitSeparator: String, endOfArmySeparator: String): String {
        val sb = StringBuilder()

        for (i in army.units.indices) {
            val unit = army.units[i]
            sb.append(getUnitText(unit))

            // With an empty unit list the loop never runs, so even the end-of-army separator is
            // left out.
            if (i == (army.units.size - 1)) {
                sb.append(endOfArmySeparator)
            } else {
                //separate the next unit in the same army
                sb.append(nextUnitSeparator)
            }
        }

        return sb.toString()
    }

    private fun getUnitText(unit: OpUnit): StringBuilder {
        val unitText = StringBuilder()
        unitText.append(unit.displayName)
                .append(" (").append(unit.hp).append(")")

        return unitText
    }

}
