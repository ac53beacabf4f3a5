/*
 * Ends the game as soon as any country owns zero armies. The winner is the alliance lookup of the
 * first country in world order that still has armies. For example, with countries holding 0, 2 and
 * 3 armies, the second is used. Returns null if the game is not over or if every country has zero
 * armies.
 */
package com.brarorio.operational.gameover.victoryconditions;

import com.brarorio.operational.Country;
import com.brarorio.operational.world.OpWorld;

public class OpVictoryConditionOneCountryHasNoArmiesLeft extends OpVictoryCondition {
    @Override
    public boolean isGameOver(OpWorld world) {
        for (int i = 0; i < world.getCountries().size(); i++) {
            int numArmies = world.getNumArmiesBelongingToCountry(world.getCountries().get(i));
            if (numArmies == 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public Country getWinnerCountry(OpWorld world) {
        if (!isGameOver(world)) {
            return null;
        }

        for (int i = 0; i < world.getCountries().size(); i++) {
            Country finishedCountry = world.getCountries().get(i);
            int finishedCountryNumArmies = world.getNumArmiesBelongingToCountry(finishedCountry);
            if (finishedCountryNumArmies > 0) {
                return finishedCountry.attemptGetHumanCountryInCountryAlliance(world);
            }
        }

        return null;
    }
}
