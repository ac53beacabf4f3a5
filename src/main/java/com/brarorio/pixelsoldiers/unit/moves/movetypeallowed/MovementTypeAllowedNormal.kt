/*
 * Normal movement is open to every unit. The AI accepts a destination when the cortex marks the
 * tile important or judges it safe for the unit.
 */
package com.brarorio.pixelsoldiers.unit.moves.movetypeallowed

import com.brarorio.pixelsoldiers.ai_new.commanderhelp.CommanderCortexUnit
import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.unit.Unit

class MovementTypeAllowedNormal : MovementTypeAllowed {

    /**
     * Cortex that makes the tile judgements for the AI check.
     */
    val commanderUnitCortex = CommanderCortexUnit()

    override fun isAllowed(gameWorld: GameWorld, unit: Unit): Boolean {
        return true
    }

    override fun isAiHappyWithThisMove(gameWorld: GameWorld, unit: Unit, moveTile: PointJP): Boolean {
        // An important tile is accepted before the safety check, so danger on such a tile does not
        // refuse it.
        if (commanderUnitCortex.isMoveTileImportant(gameWorld, moveTile)) return true

        if (!commanderUnitCortex.isSafeForUnitToMoveHere(gameWorld, unit, moveTile)) {
            return false
        }
        return true
    }

}
