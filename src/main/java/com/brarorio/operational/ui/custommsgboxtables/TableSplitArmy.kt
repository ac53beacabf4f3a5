/*
 * Message-box table for splitting an army, showing a TableSplitArmyUnits in the scroll pane and
 * giving that same instance to the OK event.
 */
package com.brarorio.operational.ui.custommsgboxtables

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.ui.custommsgbox.CustomMessageBoxTable
import com.brarorio.operational.world.OpWorld

class TableSplitArmy(
    val army: OpArmy,
    val world: OpWorld
) : CustomMessageBoxTable() {

    /**
     * Created before init runs, so the OK event and the scroll pane share one instance.
     */
    private val tableSplitArmyUnits = TableSplitArmyUnits(army, world)

    init {
        setOkEvent(OkEvent(army, world, tableSplitArmyUnits))
        setScrollPaneTable(tableSplitArmyUnits)
    }
}
