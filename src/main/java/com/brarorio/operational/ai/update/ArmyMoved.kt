/*
 * Counts an army's remaining actions down from maxActions.
 */
package com.brarorio.operational.ai.update

import com.brarorio.operational.armies.OpArmy

const val maxActions = 5

class ArmyMoved(val army: OpArmy) {
    var actionsRemaining: Int = maxActions

    val id: Int
        get() = army.getId()


    fun isActionsRemaining(): Boolean {
        return actionsRemaining > 0
    }

    fun reduceActionsRemaining(): Int {
        // Postfix decrement returns the old count: at 1 it returns 1 and leaves 0.
        return actionsRemaining--
    }


}
