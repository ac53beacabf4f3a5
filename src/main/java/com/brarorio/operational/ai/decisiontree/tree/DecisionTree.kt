/*
 * Declares the single operation a decision tree offers: choosing an army's next behaviour from the
 * world state.
 */
package com.brarorio.operational.ai.decisiontree.tree

import com.brarorio.operational.ai.behaviors.ChosenBehaviour
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

interface DecisionTree {

    fun decideNextBehaviour(army: OpArmy, world: OpWorld): ChosenBehaviour
}
