/*
 * Each movement type answers two questions: whether a unit may use it at all, and whether the AI
 * accepts a given destination tile.
 */
package com.brarorio.pixelsoldiers.unit.moves.movetypeallowed

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.unit.Unit

interface MovementTypeAllowed {
    fun isAllowed(gameWorld: GameWorld, unit: Unit): Boolean
    fun isAiHappyWithThisMove(gameWorld: GameWorld, unit: Unit, moveTile: PointJP): Boolean
}
