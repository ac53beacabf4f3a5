/*
 * Splits chosen units off the army given at construction into a new army of the same country. The
 * factory builds the army and the world registers it. The army is then placed on the tile picked
 * by the current tile strategy, the units are moved across, and the new army is selected.
 */
package com.brarorio.operational.armies.split

import com.brarorio.operational.armies.ArmyUnitTransfer
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.factory.OpArmyFactory
import com.brarorio.operational.armies.units.OpUnit
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class ArmySplitter (
    val army: OpArmy,
    val world: OpWorld,
    private val opArmyFactory: OpArmyFactory
) {
    fun split(units: ArrayList<OpUnit>, tileToPutSplitArmy: TileToPutSplittedArmy): OpArmy {
        // The strategy set here stays in force for later split calls on this instance.
        this.tileToPutSplitArmy = tileToPutSplitArmy
        return this.split(units)
    }

    fun split(units: ArrayList<OpUnit>): OpArmy {
        // This local army shadows the field; this.army remains the source army.
        val army = setupNewArmy()
        ArmyUnitTransfer().addUnitsFromOldArmyToNewArmy(this.army, army, units)
        world.select(army as OpMapObject)
        return army
    }

    /**
     * The default strategy puts the new army on the source army's tile.
     */
    private var tileToPutSplitArmy: TileToPutSplittedArmy = TileToPutSplittedArmySameTile()

    private fun setupNewArmy(): OpArmy {
        val army = opArmyFactory.buildArmy(this.army.country)
        world.addArmy(army)
        army.setTile(getNewArmyTile())
        return army
    }

    private fun getNewArmyTile(): TileObject {
        return tileToPutSplitArmy.getTileToPutSplittedArmy(army, world)
    }
}
