/*
 * Splits the level's countries between the two teams held by the level's team collection, the
 * teams with ids 0 and 1. Sandbox and operational levels put the first listed country on team 0
 * and the second on team 1. Other levels place each country by CountryXml.isTeamA.
 */
package com.brarorio.pixelsoldiers.level.team;

import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

import java.util.ArrayList;

class InsertCountriesToLevelTeams {

    void setTeams(Level level) {
        if (level.isSandboxOrOperational()){
            setSandboxTeams(level);
        }else{
            setCampaignMapTeams(level);
        }
    }

    private void setSandboxTeams(Level level) {
        ArrayList<Integer> countriesOnMap = level.getCountriesOnMap();
        // Needs at least two countries on the map, because get(1) throws IndexOutOfBoundsException
        // otherwise. Any countries after the second are not placed in a team.
        level.getTeams().addCountryToTeamId0(countriesOnMap.get(0));
        level.getTeams().addCountryToTeamId1(countriesOnMap.get(1));
    }

    private void setCampaignMapTeams(Level level) {
        ArrayList<Integer> countriesOnMap = level.getCountriesOnMap();
        for (int i = 0; i < countriesOnMap.size(); i++){
            int country = countriesOnMap.get(i);
            // Every country that is not team A goes to team id 1.
            if (CountryXml.isTeamA(country)){
                level.getTeams().addCountryToTeamId0(country);
            }else{
                level.getTeams().addCountryToTeamId1(country);
            }
        }
    }
}
