/*
 * Rail mode sends the unit to the leadership rush action's quick march, except rail-only units,
 * which are left unchanged.
 */
package com.brarorio.pixelsoldiers.unit.moves.applymode

import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.unit.Unit

class ApplyRailMode : ApplyUnitListMode {
    override fun applyModeToUnit(unit: Unit, gameWorld: GameWorld) {
        if (!unit.isRailOnly) gameWorld.leaderShipActions.rush.quickMarchUnit(unit)
    }
}
