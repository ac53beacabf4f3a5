/*
 * Minimal campaign: two countries with ids 0 and 1, won when one country has no armies left.
 */
package com.brarorio.game.campaigns

import com.brarorio.operational.Country
import com.brarorio.operational.gameover.victoryconditions.OpVictoryConditionOneCountryHasNoArmiesLeft
import com.brarorio.operational.turn.SeasonChanger
import com.brarorio.operational.turn.Seasons

class OpEmptyCampaign : OpCampaign() {

    init {

        addVictoryCondition(OpVictoryConditionOneCountryHasNoArmiesLeft())

        //countries
        countries.clear()
        countries.add(Country(0, "", ""))
        countries.add(Country(1, "", ""))

        // Only summer is listed, so the season changer has a single season to work with.
        val seasons = arrayOf(
            Seasons.SUMMER
        )
        seasonChanger = SeasonChanger(1, seasons)
    }

}
