/*
 * Army editing message box with the leader section on top and the unit split list below. OK runs
 * OkEvent, which splits off the units that are toggled.
 */
package com.brarorio.operational.ui.custommsgboxtables

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.ui.TableOp
import com.brarorio.operational.ui.custommsgbox.CustomMessageBoxTable
import com.brarorio.operational.world.OpWorld

class TableEditArmy(
    val army: OpArmy,
    val world: OpWorld
) : CustomMessageBoxTable()
{

    /**
     * Declared before the init block so it already exists when init passes it to both OkEvent and
     * getTable. Both must share this one instance, or OK would read toggles from a table that is
     * never shown.
     */
    private val tableSplitArmyUnits = TableSplitArmyUnits(army, world)

    init
    {
        setOkEvent(OkEvent(army, world, tableSplitArmyUnits))
        setScrollPaneTable(getTable())
    }

    private fun getTable(): TableOp
    {
        val mainTable = TableOp()
        // Both sections span three columns, matching the three cells per unit row in the split
        // table.
        mainTable.addOp(TableArmyLeader(army, world))
            .fill().expand().pad(10f)
            .colspan(3)
        mainTable.row()
        mainTable.addOp(tableSplitArmyUnits)
            .fill().expand().pad(10f)
            .colspan(3)

        return mainTable
    }
}
