/*
 * Applying normal mode to a unit only clears its quick-march flag, and the game world goes unused.
 */
package com.brarorio.pixelsoldiers.unit.moves.applymode

import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.unit.Unit

class ApplyNormalMode : ApplyUnitListMode {
    override fun applyModeToUnit(unit: Unit, gameWorld: GameWorld) {
        unit.isQuickMarch = false
    }
}
