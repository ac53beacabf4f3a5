/*
 * True from the threshold turn onward: with the threshold at 5, turn 4 fails and turn 5 passes.
 */
package com.brarorio.pixelsoldiers.level.zones.withdraw

import com.brarorio.pixelsoldiers.gameworld.GameWorld

class WithdrawTurn {

    fun isTime(gameWorld: GameWorld): Boolean {
        return gameWorld.turnManager.currTurn >= TURN_BEFORE_CAN_RETREAT
    }


}
