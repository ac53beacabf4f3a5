/*
 * Rush mode hands every unit to the leadership rush action's quick march, with no check on unit
 * type.
 */
package com.brarorio.pixelsoldiers.unit.moves.applymode

import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.unit.Unit

class ApplyRushMode : ApplyUnitListMode {
    override fun applyModeToUnit(unit: Unit, gameWorld: GameWorld) {
        gameWorld.leaderShipActions.rush.quickMarchUnit(unit)
    }
}
