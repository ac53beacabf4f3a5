/*
 * When OK is pressed, splits the units currently toggled in the split table off the army. It uses
 * a fresh ArmySplitter with a tiled army factory each time.
 */
package com.brarorio.operational.ui.custommsgboxtables

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.factory.OpArmyFactoryTiled
import com.brarorio.operational.armies.split.ArmySplitter
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.state.message.EventJp

internal class OkEvent (
    val army: OpArmy,
    val world: OpWorld,
    val tableSplitArmyUnits: TableSplitArmyUnits
) : EventJp
{
    override fun triggered()
    {
        // The selection is read at trigger time, not at construction, so it reflects every toggle
        // made before OK.
        ArmySplitter(army, world, OpArmyFactoryTiled())
            .split(tableSplitArmyUnits.getSelectedUnitsFromButtons())
    }
}
