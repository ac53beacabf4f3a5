/*
 * Lists each unit of the army as a row of name label, split toggle and info button. It keeps the
 * toggles so OK can collect the chosen units.
 */
package com.brarorio.operational.ui.custommsgboxtables

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.units.OpUnit
import com.brarorio.operational.ui.TableOp
import com.brarorio.operational.ui.buttons.UnitInfoButtonOp
import com.brarorio.operational.world.OpWorld

class TableSplitArmyUnits (
    val army: OpArmy,
    val world: OpWorld
) : TableOp()
{
    /**
     * Holds only the toggles, one per unit, in the same order as army.units, so selection can be
     * read back without walking the table's cells.
     */
    private var unitButtons = ArrayList<UnitToggleButton>()

    init
    {
        constructTable()
    }

    private fun constructTable()
    {
        // Starts from a fresh list so a rebuild cannot keep toggles from earlier rows.
        unitButtons = ArrayList<UnitToggleButton>()

        // Each pass adds exactly three cells and ends the row. An army with no units gives an
        // empty table and no toggles.
        for (unit in army.units)
        {
            addOp(UnitLabel(unit), 300f)
                .fill().expand().pad(10f)

            val button = UnitToggleButton(world, army, unit)
            addSmallSized(button)
                .grow().pad(10f)
            unitButtons.add(button)

            addSmallSized(UnitInfoButtonOp(world, army, unit))
                .grow().pad(10f)

            row()
        }
    }

    /**
     * Builds a new list on each call, in row order. For example, with three units where the first
     * and third toggles are on, it returns those two units in that order. With none on, it returns
     * an empty list.
     */
    fun getSelectedUnitsFromButtons(): ArrayList<OpUnit>
    {
        val units = ArrayList<OpUnit>()
        for (button:UnitToggleButton in unitButtons)
        {
            if (button.isSelected)
                units.add(button.unit)
        }

        return units
    }
}
