/*
 * Rail movement is barred for main types 3 and 4, and otherwise needs quick-march ability or a
 * rail-only unit. The AI check returns at the first decisive test: rail-only units and important
 * tiles pass, then short trips, tiles near enemies and unsafe tiles are refused, and anything left
 * passes.
 */
package com.brarorio.pixelsoldiers.unit.moves.movetypeallowed

import com.brarorio.pixelsoldiers.ai_new.commanderhelp.CommanderCortexUnit
import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.unit.Unit

class MovementTypeAllowedRail : MovementTypeAllowed {

    val commanderUnitCortex = CommanderCortexUnit()

    override fun isAllowed(gameWorld: GameWorld, unit: Unit): Boolean {

        val allowRail = unit.mainType != 4 &&
                unit.mainType != 3 &&
                (gameWorld.leaderShipActions.rush.canUnitQuickMarch(unit) || unit.isRailOnly)

        return allowRail
    }

    override fun isAiHappyWithThisMove(gameWorld: GameWorld, unit: Unit, moveTile: PointJP): Boolean {
        if (unit.isRailOnly) return true
        if (commanderUnitCortex.isMoveTileImportant(gameWorld, moveTile)) return true
        // For example, a target 7 tiles away is refused, while one 8 tiles away goes on to the
        // enemy checks.
        if (isChoosingRailForTooShortDistance(unit, moveTile)) return false
        if (commanderUnitCortex.isChoosingMoveTooCloseToEnemy(
                        gameWorld, unit, moveTile, 3)) {
            return false
        }
        if (!commanderUnitCortex.isSafeForUnitToMoveHere(gameWorld, unit, moveTile)) {
            return false
        }

        return true
    }

    private fun isChoosingRailForTooShortDistance(unit: Unit, moveTile: PointJP): Boolean {
        // The rail-only test repeats the early return in the caller, so from there only the
        // distance decides.
        return !unit.isRailOnly && unit.position.getDistance(moveTile) <= 7
    }
}
