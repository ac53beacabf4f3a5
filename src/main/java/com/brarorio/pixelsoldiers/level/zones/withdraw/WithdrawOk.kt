/*
 * Withdraws a unit by clearing every selection first and only then killing the unit by withdrawal.
 */
package com.brarorio.pixelsoldiers.level.zones.withdraw

import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.unit.Unit

class WithdrawOk() {

    fun okEvent(unit: Unit, gameWorld: GameWorld) {
        gameWorld.unitSelectionLogic.unselectEverything()
        unit.killByWithdrawing()
    }

}
