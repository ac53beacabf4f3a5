/*
 * Holds the armies chosen as main armies; isMainArmy matches by army id rather than by object
 * identity, and getArmy returns the first entry, or null when the list is empty.
 */
package com.brarorio.operational.ai.strategy

import com.brarorio.operational.armies.ArrayListOfArmies
import com.brarorio.operational.armies.OpArmy

class MainArmies : ArrayListOfArmies() {

    fun isMainArmy(army: OpArmy) : Boolean {
        this.forEach {
            if (army.isSameId(it)) {
                return true
            }
        }
        return false
    }

    fun getArmy(): OpArmy? {
        if (this.isEmpty()) {
            return null
        }

        return this[0]
    }

}
