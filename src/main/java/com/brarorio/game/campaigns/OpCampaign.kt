/*
 * Base campaign setup that holds the countries, the victory conditions and the season changer.
 * Subclasses fill these in their init blocks.
 */
package com.brarorio.game.campaigns

import com.badlogic.gdx.utils.Array
import com.brarorio.operational.Country
import com.brarorio.operational.gameover.victoryconditions.OpVictoryCondition
import com.brarorio.operational.gameover.victoryconditions.OpVictoryConditionList
import com.brarorio.operational.turn.SeasonChanger

open class OpCampaign {

    /**
     * Reading this before a subclass assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var seasonChanger: SeasonChanger
    var countries: Array<Country> = Array()
    var victoryConditionList: OpVictoryConditionList = OpVictoryConditionList()

    fun addVictoryCondition(opVictoryCondition: OpVictoryCondition) {
        victoryConditionList.add(opVictoryCondition)
    }

}
