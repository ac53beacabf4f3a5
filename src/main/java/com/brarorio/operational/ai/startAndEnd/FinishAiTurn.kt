/*
 * Closes an AI country's turn in a fixed order: the chief is told that all armies have moved, and
 * only then is an end-turn request for the country posted through the sorting office singleton.
 */
package com.brarorio.operational.ai.startAndEnd

import com.brarorio.operational.ai.chief.Chief
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice
import com.brarorio.operational.world.OpWorld

class FinishAiTurn {
    fun allArmiesHaveMoved(chief: Chief, world: OpWorld) {
        chief.allArmiesHaveMoved(world)
        finishAiTurn()
    }

    private fun finishAiTurn() {
        SortingOffice.getInstance().sendPost(Posts.PostEndTurnForCountryRequest())
    }
}
