/*
 * True when getCitiesInMoveRange returns any city for the army; an empty result gives false.
 */
package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

class QuestionIsCanReachEnemyCity : NodeQuestion {
    override fun isTrue(army: OpArmy, world: OpWorld): Boolean {
        return army.getCitiesInMoveRange(world).isNotEmpty()
    }
}
