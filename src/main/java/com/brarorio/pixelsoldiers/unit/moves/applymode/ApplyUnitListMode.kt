/*
 * One method applies a mode to a single unit, with the game world available.
 */
package com.brarorio.pixelsoldiers.unit.moves.applymode

import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.unit.Unit

interface ApplyUnitListMode {
    fun applyModeToUnit(unit: Unit, gameWorld: GameWorld)
}
