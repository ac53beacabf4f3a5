/*
 * Crimea campaign setup: Allies against Russia, won by taking the capital, with seasons
 * alternating between summer and winter.
 */
package com.brarorio.game.campaigns

import com.brarorio.operational.Country
import com.brarorio.operational.gameover.victoryconditions.OpVictoryConditionCapitalTaken
import com.brarorio.operational.turn.SeasonChanger
import com.brarorio.operational.turn.Seasons

class OpCrimeaCampaign : OpCampaign() {

    init {

        addVictoryCondition(OpVictoryConditionCapitalTaken())

        //countries
        countries.clear()
        // Each id matches the country's position in the list: 0 for Allies and 1 for Russia.
        countries.add(Country(0, "Allies", "Allies"))
        countries.add(Country(1, "Russia", "Russian"))

        val seasons = arrayOf(
            Seasons.SUMMER,
            Seasons.WINTER
        )
        seasonChanger = SeasonChanger(1, seasons)
    }

}
