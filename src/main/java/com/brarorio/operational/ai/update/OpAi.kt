/*
 * Holds one AI country's turn machinery and drives it one step per doNextBitOfTurn. Each step
 * first prepares the turn through StartAiTurn if needed, then moves one army through AiTurnBit.
 * Building an instance registers a PostBoxOpAi with the SortingOffice singleton.
 */
package com.brarorio.operational.ai.update

import com.brarorio.operational.Country
import com.brarorio.operational.ai.PostBoxOpAi
import com.brarorio.operational.ai.chief.Chief
import com.brarorio.operational.ai.startAndEnd.StartAiTurn
import com.brarorio.operational.ai.strategy.OpAiStrategy
import com.brarorio.operational.post.PostBox
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice
import com.brarorio.operational.world.OpWorld

class OpAi(val country: Country) {

    val selectedArmyAi = SelectedArmyAi()
    internal val aiTurnBit: AiTurnBit

    val opAiStrategy: OpAiStrategy
    private val startAiTurn : StartAiTurn
    val chief : Chief

    init {
        // AiTurnBit receives this before opAiStrategy and chief are assigned. Its init reads only
        // country, which the primary constructor sets; the other two are read later in its
        // methods.
        this.aiTurnBit = AiTurnBit(this, this.selectedArmyAi)
        this.opAiStrategy = OpAiStrategy(country)
        this.startAiTurn = StartAiTurn(this)
        SortingOffice.getInstance().addSingleInstancePostBox(PostBoxOpAi(this) as PostBox)
        this.chief = Chief(this)
    }

    fun doNextBitOfTurn(world: OpWorld) {
        if (!startAiTurn.isTurnPrepared(world)){
            startAiTurn.prepareForNewTurn(world.opTurn, world)
        }
        aiTurnBit.nextBit(world)
    }

    fun doTurnForCountryUntilCompleted(world: OpWorld) {
        //get country whos in turn
        //if not this country, end turn
        while (!world.opTurn.country.isCountry(country)){
            SortingOffice.getInstance().sendPost(Posts.PostEndTurnForCountryRequest())
        }

        //now do turn
        while(world.opTurn.country.isCountry(country)){
            doNextBitOfTurn(world)
        }
        //once turn has finished, return;
    }
}
