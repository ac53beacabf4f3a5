/*
 * A yes-or-no test about one army in the world, used by decision-tree nodes.
 */
package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

interface NodeQuestion {
    fun isTrue(army: OpArmy, world: OpWorld): Boolean
}
