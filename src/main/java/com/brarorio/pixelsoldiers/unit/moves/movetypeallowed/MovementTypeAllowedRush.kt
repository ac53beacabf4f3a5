/*
 * Rush movement is allowed whenever the leadership rush action says the unit can quick-march. The
 * AI accepts an important tile outright. Otherwise it refuses tiles the cortex finds too close to
 * an enemy, passing the same 3 that rail uses, and tiles it finds unsafe for the unit.
 */
package com.brarorio.pixelsoldiers.unit.moves.movetypeallowed

import com.brarorio.pixelsoldiers.ai_new.commanderhelp.CommanderCortexUnit
import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.unit.Unit

class MovementTypeAllowedRush : MovementTypeAllowed {

    val commanderUnitCortex = CommanderCortexUnit()

    override fun isAllowed(gameWorld: GameWorld, unit: Unit): Boolean {
        return gameWorld.leaderShipActions.rush.canUnitQuickMarch(unit)
    }

    override fun isAiHappyWithThisMove(gameWorld: GameWorld, unit: Unit, moveTile: PointJP): Boolean {
        // Important tiles skip both refusal checks below.
        if (commanderUnitCortex.isMoveTileImportant(gameWorld, moveTile)) return true
        if (commanderUnitCortex.isChoosingMoveTooCloseToEnemy(
                        gameWorld, unit, moveTile, 3)) {
            return false
        }
        if (!commanderUnitCortex.isSafeForUnitToMoveHere(gameWorld, unit, moveTile)) {
            return false
        }
        return true
    }
}
