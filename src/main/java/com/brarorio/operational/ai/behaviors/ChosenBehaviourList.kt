/*
 * Holds weighted candidate army behaviours and returns the heaviest one whose behaviour reports
 * itself applicable to the given army and world. Construction always puts a zero-weight do-nothing
 * entry at index 0, so selection never starts from an empty list.
 */
package com.brarorio.operational.ai.behaviors

import com.brarorio.operational.ai.behaviors.army.behaviors.AiArmyDoNothing
import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class ChosenBehaviourList(
        val behaviour: IAiArmyBehavior = AiArmyDoNothing(),
        val weight: Float = 0f) : ArrayList<ChosenBehaviour>() {

    init {
        // fallback entry so there is always something to choose
        add(ChosenBehaviour(AiArmyDoNothing(), 0f))
    }

    fun getHighestWeighted(army: OpArmy, world: OpWorld) : ChosenBehaviour {
        // Starts from the seeded fallback entry, whose applicability is never checked, so it is
        // returned when no other entry qualifies.
        var highest: ChosenBehaviour = this[0]

        for(chosen in this) {
            // The comparison is strict, so among equal weights the earliest added entry wins; for
            // example, two applicable entries at 1f keep the first. An entry with weight 0 or less
            // can never replace the fallback.
            if(chosen.weight > highest.weight) {
                if(isApplicable(chosen.behaviour, army, world)) {
                    highest = chosen
                }
            }
        }

        return highest
    }

    private fun isApplicable(behaviour: IAiArmyBehavior, army: OpArmy, world: OpWorld) : Boolean {
        return behaviour.isApplicable(army, world)
    }

}
