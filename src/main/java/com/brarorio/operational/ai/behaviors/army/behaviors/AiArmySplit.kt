/*
 * Lets the AI split an army. isApplicable asks a shared ArmySplittable whether the army can split.
 * doAction builds a fresh ArmySplitter over that army and world, then passes it the units that
 * AiListOfUnitsToSplitFromArmy picks and a TileToPutSplittedArmyAdjacentTile for placing the new
 * army.
 */
package com.brarorio.operational.ai.behaviors.army.behaviors

import com.brarorio.operational.ai.behaviors.army.i.IAiArmyBehavior
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.factory.OpArmyFactoryTiled
import com.brarorio.operational.armies.split.AiListOfUnitsToSplitFromArmy
import com.brarorio.operational.armies.split.ArmySplittable
import com.brarorio.operational.armies.split.ArmySplitter
import com.brarorio.operational.armies.split.TileToPutSplittedArmyAdjacentTile
import com.brarorio.operational.armies.units.OpUnit
import com.brarorio.operational.world.OpWorld

/*
Is applicable if army is splittable
 */
class AiArmySplit : IAiArmyBehavior {

    private val armySplittable = ArmySplittable()

    private fun listOfUnitsToMove(army: OpArmy): ArrayList<OpUnit> {
        return AiListOfUnitsToSplitFromArmy().listOfUnitsToMove(army)
    }

    override fun doAction(army: OpArmy, world: OpWorld) {
        val armySplitter = ArmySplitter(army, world, OpArmyFactoryTiled())
        // doAction does not recheck splittability before splitting.
        armySplitter.split(listOfUnitsToMove(army), TileToPutSplittedArmyAdjacentTile())
    }

    override fun isApplicable(army: OpArmy, world: OpWorld): Boolean {
        return armySplittable.isArmySplittable(army)
    }

}
