/*
 * Renders an army as plain text: a header line with its name and country name, then each unit's
 * display name with its hp in parentheses, one unit per line.
 */
package com.brarorio.operational.ui.armytable

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.units.OpUnit

class ArmyText(val army: OpArmy) {

    fun getText() : String
    {
        return army.name + " (" + army.country.countryName + ")\n" +
                getUnitNames(army.units)
    }

    private fun getUnitNames(units: ArrayList<OpUnit>) : String
    {
        val builder = StringBuilder("")

        for (unit in units.indices){
            val nextUnit = units[unit]
            builder.append(nextUnit.displayName).append(" (").append(nextUnit.hp).append(")")

            // A newline goes only between units, so the text has no trailing newline; with no
            // units the result is just the header line and its newline.
            if (unit < units.size - 1){
                builder.append("\n")
            }
        }

        val unitsStr = builder.toString()
        return unitsStr
    }
}
