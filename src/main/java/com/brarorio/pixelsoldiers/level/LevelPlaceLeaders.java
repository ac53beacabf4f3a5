/*
 * Places leaders on units during level setup. For each country in the level's teams that has no
 * unit with a leader, it logs a warning and hands that country to LevelPlaceLeadersAtRandomUnits.
 * Separately, it creates a leader on a unit whose placeholder has isLeaderHere set.
 */
package com.brarorio.pixelsoldiers.level;

import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;

class LevelPlaceLeaders {

    GameState gameState;
    Level level;
    private LevelPlaceLeadersAtRandomUnits levelPlaceLeadersAtRandomUnits;

    LevelPlaceLeaders(Level level, GameState gameState) {
        this.gameState = gameState;
        this.level = level;
        levelPlaceLeadersAtRandomUnits = new LevelPlaceLeadersAtRandomUnits(level, gameState);
    }

    void placeLeadersRandomlyIfNoLeadersInLevel() {
        for(int i = 0; i < level.getTeams().getNumCountries(); i++) {
            int country = level.getTeams().getCountryAtIndex(i);

            // Only a count of zero triggers random placement; a country with one or more led units
            // is left as the map placed it.
            if (level.leaderCollection.getNumUnitsWithLeadersForCountry(country) < 1) {
                Loggy.Log(4, "WARNING!!! NO LEADERS IN LEVEL.TMX SO PLACING RANDOMLY FOR COUNTRY: " + country);
                levelPlaceLeadersAtRandomUnits.placeLeadersRandomlyForCountry(country);
            }
        }
    }

    void placeLeadersSandbox() {

    }

    void placeLeaderIfObjectSaysLeaderShouldBeHere(UnitPlaceHolder placeHolder, Unit unit) {
        if (placeHolder.isLeaderHere) {
            level.getLeaderCollection().createNewLeaderAtUnit(unit);
        }
    }

}
