/*
 * Holds the army the AI is acting with now; null means none, and the id is then reported as -1.
 */
package com.brarorio.operational.ai.update

import com.brarorio.operational.armies.OpArmy

class SelectedArmyAi {
    var aiSelectedArmy: OpArmy? = null

    val aiSelectedArmyId: Int
        get() {
            var armyId = -1
            if (aiSelectedArmy != null) {
                armyId = aiSelectedArmy!!.getId()
            }
            return armyId
        }


    fun isArmySelected(): Boolean {
        return aiSelectedArmy != null
    }
}
