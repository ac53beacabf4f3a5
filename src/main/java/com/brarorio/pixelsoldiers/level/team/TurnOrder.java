/*
 * Builds the turn order by appending the map's countries to the team collection's country list. It
 * then stores the player's country on the level and rotates the list until that country is first.
 */
package com.brarorio.pixelsoldiers.level.team;

import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.settings.Settings;

import java.util.ArrayList;
import java.util.List;

class TurnOrder {
    void setTurnOrder(Level level) {
        ArrayList<Integer> countries = level.getCountriesOnMap();
        for (int i = 0; i < countries.size(); i++) {
            level.getTeams().getCountriesListt().add(countries.get(i));
        }
        makeSurePlayerGoesFirst(level);
    }

    private void makeSurePlayerGoesFirst(Level level) {
        level.playerCountry = Settings.playerCurrentCountry;
        List<Integer> countriesList = level.getTeams().getCountriesListt();

        // Rotates by moving the head to the end, so [2,5,7] with player 7 becomes [7,2,5]. It
        // never ends if the player's country is not in the list, and throws if the list is empty.
        while (countriesList.get(0) != level.playerCountry) {
            countriesList.add(countriesList.get(0));
            countriesList.remove(0);
        }
    }
}
