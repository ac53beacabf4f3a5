/*
 * Tracks how many actions each army has left, keyed by army id. An army gets a full allowance the
 * first time any method looks it up, so queries on unseen armies still return a value.
 */
package com.brarorio.operational.ai.update

import com.brarorio.operational.armies.OpArmy

class ArmiesMovedList {

    private val armiesMoved: MutableList<ArmyMoved>

    init {
        this.armiesMoved = ArrayList<ArmyMoved>()
    }

    fun isArmyTurnIncomplete(army: OpArmy): Boolean {
        return getArmyMovedFromList(army).isActionsRemaining()
    }

    /**
     * uses up one action of the army and returns how many actions it had before
     */
    fun armyJustCompletedAction(army: OpArmy): Int {
        // A fresh army returns 5 here and is left with 4.
        return this.getArmyMovedFromList(army).reduceActionsRemaining()
    }

    fun numActionsLeftForArmy(army: OpArmy): Int {
        return getArmyMovedFromList(army).actionsRemaining
    }


    fun isArmyInList(army: OpArmy): Boolean {
        // Searches linearly by id, so each lookup costs time in proportion to the number of armies
        // seen.
        for (armyFromList in armiesMoved) {
            if (armyFromList.id == army.id) {
                return true
            }
        }
        return false
    }

    private fun getArmyMovedFromList(army: OpArmy): ArmyMoved {
        if (!isArmyInList(army)) {
            this.add(army)
        }

        for (armyMoved in armiesMoved) {
            if (armyMoved.id == army.id) {
                return armyMoved
            }
        }

        return ArmyMoved(army)
    }

    private fun add(army: OpArmy) {
        this.armiesMoved.add(ArmyMoved(army))
    }


}
