/*
 * Ends the game once some country has no enemy still holding its own capital. isGameOver tests
 * every country, and getWinnerCountry repeats that test and returns the alliance lookup of the
 * first qualifying country in world order. A country with no enemies passes vacuously.
 */
package com.brarorio.operational.gameover.victoryconditions;

import com.brarorio.operational.Country;
import com.brarorio.operational.world.OpWorld;

public class OpVictoryConditionCapitalTaken extends OpVictoryCondition {
    @Override
    public boolean isGameOver(OpWorld world) {
        for (int i = 0; i < world.getCountries().size(); i++) {
            if (allEnemiesLostTheirCapital(world.getCountries().get(i), world)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Scans all countries without stopping early; the result is true unless an enemy is found
     * holding its own capital.
     */
    private boolean allEnemiesLostTheirCapital(Country friendlyCountry, OpWorld world) {
        boolean allEnemiesLostTheirCapital = true;

        for (int i = 0; i < world.getCountries().size(); i++) {
            Country otherCountry = world.getCountries().get(i);
            if (friendlyCountry.isEnemy(otherCountry)) {
                if (world.getCityList().isCountryHoldingOwnCapital(otherCountry)) {
                    allEnemiesLostTheirCapital = false;
                }
            }
        }

        return allEnemiesLostTheirCapital;
    }

    /**
     * Returns true if at least one country the diplomacy marks as an ally still holds its own
     * capital.
     */
    private boolean isAlliesHoldingCapital(Country friendlyCountry, OpWorld world) {
        boolean isAllyHoldingOwnCapital = false;
        for (int i = 0; i < world.getCountries().size(); i++) {
            Country otherCountry = world.getCountries().get(i);
            if (friendlyCountry.getDiplomacy().isAlly(otherCountry)) {
                if (world.getCityList().isCountryHoldingOwnCapital(otherCountry)) {
                    isAllyHoldingOwnCapital = true;
                }
            }
        }

        return isAllyHoldingOwnCapital;
    }

    @Override
    public Country getWinnerCountry(OpWorld world) {
        // Returns null while no country qualifies; once one does, the loop below is bound to find
        // it.
        if (isGameOver(world)) {
            for (int i = 0; i < world.getCountries().size(); i++) {
                Country friendlyCountry = world.getCountries().get(i);
                if (allEnemiesLostTheirCapital(friendlyCountry, world)) {
                    // The result comes from the qualifying country's alliance lookup, not
                    // necessarily that country itself.
                    return friendlyCountry.attemptGetHumanCountryInCountryAlliance(world);
                }
            }
        }
        return null;
    }
}
