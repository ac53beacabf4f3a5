/*
 * Holds the chief behaviours in order of importance and says whether any of them currently
 * applies.
 */
package com.brarorio.operational.ai.behaviors.chief

import com.brarorio.operational.ai.behaviors.chief.newarmy.AiChiefMakeNewArmy
import com.brarorio.operational.ai.chief.Chief
import com.brarorio.operational.world.OpWorld

class ChiefBehavioursList {

    fun getBehavioursInOrderOfImportance(): ArrayList<IAiChiefBehavior> {
        // A new list is built on every call, and it holds only AiChiefMakeNewArmy.
        val list = ArrayList<IAiChiefBehavior>()
        list.add(AiChiefMakeNewArmy())
        return list
    }

    fun isAnyBehavioursApplicable(chief: Chief, world: OpWorld): Boolean {
        // Stops at the first applicable behaviour; an empty list would give false.
        for (behaviour in getBehavioursInOrderOfImportance()) {
            if (behaviour.isApplicable(chief, world)) {
                return true
            }
        }
        return false
    }

}
