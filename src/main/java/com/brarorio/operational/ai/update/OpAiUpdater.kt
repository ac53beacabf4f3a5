/*
 * Advances the AI country holding the current turn by one step per update call, creating and
 * caching one OpAi per country id when first needed.
 */
package com.brarorio.operational.ai.update

import com.brarorio.operational.Country
import com.brarorio.operational.world.OpWorld

class OpAiUpdater {
    private val aiList: MutableList<OpAi> = ArrayList()

    fun update(opWorld: OpWorld) {
        if (!opWorld.opTurn.isHumanTurn) {
            val country = opWorld.opTurn.country
            val ai = getOpAi(country)
            ai.doNextBitOfTurn(opWorld)
        }
    }

    /**
     * Reusing the cached instance matters because OpAi keeps per-turn state and registers a post
     * box when built.
     */
    private fun getOpAi(country: Country): OpAi {
        for (aiItem in aiList) {
            if (aiItem.country.id == country.id) {
                return aiItem
            }
        }

        val ai = OpAi(country)
        aiList.add(ai)

        return ai
    }

    @Suppress("unused")
    fun aiSelectedArmyId(country: Country): Int {
        val opAi = getOpAi(country)
        return opAi.selectedArmyAi.aiSelectedArmyId
    }
}
