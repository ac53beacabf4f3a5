/*
 * Asks the unit's move lists for a tile as soon as it is built, then puts the unit into the mode
 * for that tile. Kotlin runs property initialisers and init blocks in source order, so moveTile is
 * set before the init block uses it.
 */
package com.brarorio.pixelsoldiers.unit.moves

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.unit.Unit

class AiChosenMove(private val unit: Unit, gameWorld: GameWorld) {
    val moveTile: PointJP = chooseMoveTileFromMoveLists(gameWorld)

    init {
        unit.putUnitInCorrectModeForMoveAi(gameWorld, moveTile)
    }

    private fun chooseMoveTileFromMoveLists(gameWorld: GameWorld): PointJP {
        val unitMoveLists = unit.unitMoveLists
        return unitMoveLists.chooseMoveTileFromMoveLists(gameWorld)
    }
}
