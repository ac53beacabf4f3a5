/*
 * Napoleonic campaign setup: France and Austria as the main sides, plus Piedmont as a third
 * country allied to Austria. The campaign is won by taking the capital, with summer and winter
 * seasons.
 */
package com.brarorio.game.campaigns

import com.brarorio.operational.Country
import com.brarorio.operational.gameover.victoryconditions.OpVictoryConditionCapitalTaken
import com.brarorio.operational.turn.SeasonChanger
import com.brarorio.operational.turn.Seasons

class OpNapoleonCampaign : OpCampaign() {

    init {

        addVictoryCondition(OpVictoryConditionCapitalTaken())

        //countries
        countries.clear()
        val france = Country(0, "France", "French")
        countries.add(france)
        val austria = Country(1, "Austria", "Austrian")
        countries.add(austria)

        val allyPiedmont = Country(2, "Piedmont", "Piedmont")
        // Piedmont, with id 2, stays in the country list but is marked as not playable.
        allyPiedmont.isPlayable = false
        countries.add(allyPiedmont)

        // The alliance is set only after both Austria and Piedmont exist, because Austria's
        // diplomacy takes the Piedmont instance.
        austria.diplomacy.setAlly(allyPiedmont)

        val seasons = arrayOf(
            Seasons.SUMMER,
            Seasons.WINTER
        )
        seasonChanger = SeasonChanger(1, seasons)
    }

}
