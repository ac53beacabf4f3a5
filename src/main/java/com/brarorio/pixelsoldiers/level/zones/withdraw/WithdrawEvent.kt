package com.brarorio.pixelsoldiers.level.zones.withdraw

import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.logic.Players
import com.brarorio.pixelsoldiers.unit.Unit

// finally controls if withdraw event trigger by triggering msg or ok action
class WithdrawEvent(val gameWorld: GameWorld) {

    /**
     * Units that are not selectable or not human-controlled withdraw at once. Otherwise the player
     * must confirm through a message box.
     */
    fun trigger(unit: Unit) {
        if(isShouldShowMsgBox(unit)) {
            WithdrawMsg(unit, gameWorld)
        } else {
            WithdrawOk().okEvent(unit, gameWorld) // skip msg, just trigger ok
        }
    }

    private fun isShouldShowMsgBox(unit: Unit): Boolean {
        // only if
        // - unit selectable
        // - country is human-controlled
        return (unit.isUnitSelectableRightNow(gameWorld)
                && Players.isHumanCountry(unit.country, gameWorld.level))
    }

}
