/*
 * Spanish Civil War campaign setup: Nationalist Spain (id 0) against Republican Spain (id 1), with
 * seasons alternating between summer and winter.
 */
package com.brarorio.game.campaigns

import com.brarorio.operational.Country
import com.brarorio.operational.gameover.victoryconditions.OpVictoryConditionOneCountryHasNoArmiesLeft
import com.brarorio.operational.turn.SeasonChanger
import com.brarorio.operational.turn.Seasons

class OpSpanishCivilWarCampaign : OpCampaign() {

    init {

        // Unlike the capital-capture campaigns, victory here comes when one side has no armies
        // left.
        addVictoryCondition(OpVictoryConditionOneCountryHasNoArmiesLeft())

        //countries
        countries.clear()
        // The inherited list is cleared just above, so these two are the only countries.
        countries.add(Country(0, "Nationalist Spain", "Nationalist Spanish"))
        countries.add(Country(1, "Republican Spain", "Republican Spanish"))

        val seasons = arrayOf(
            Seasons.SUMMER,
            Seasons.WINTER
        )
        seasonChanger = SeasonChanger(1, seasons)

    }

}
