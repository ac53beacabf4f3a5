/*
 * Represents one side of a battle as a fixed id plus a list of country numbers, and answers team
 * questions by summing or filtering data for each country. Diamond and victory-point totals add up
 * each country's counts from a VictoryLocationCollection. Unit queries filter a given unit list by
 * country. The colour is read from the level XML for the first country and then cached. Static
 * helpers give team A id 0 and team B id 1, swapped when sandbox countries are switched.
 */
package com.brarorio.pixelsoldiers.level.team;

import com.badlogic.gdx.graphics.Color;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.level.victorylocation.VictoryLocationCollection;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

import java.util.ArrayList;
import java.util.List;

public class TeamOld {

    private final int teamId;
    private Color color;
    private final ArrayList<Integer> countriesInTeam;

    TeamOld(int teamId) {
        this.teamId = teamId;
        countriesInTeam = new ArrayList<>();
    }

    /**
     * Fetched on the first call and reused after that. Needs at least one country, because
     * setTeamColour reads the first one.
     */
    public Color getTeamColour(Level level) {
        if (this.color == null) {
            setTeamColour(level);
        }

        return this.color;
    }

    private void setTeamColour(Level level) {
        int country = getFirstCountry();
        this.color = level.getLevelXml().getTeamColour(country);
    }

    /**
     * Prefers the first player-controlled country, in the level's order, that belongs to this
     * team, and otherwise the first country added. Example: team [3,5] with player countries [7,5]
     * gives 5.
     */
    int getTeamLeaderCountry(Level level) {

        for (int i = 0; i < level.getPlayerControlledCountries().size(); i++) {
            int country = level.getPlayerControlledCountries().get(i);
            if (isCountryInTeam(country)) {
                return country;
            }
        }

        return this.countriesInTeam.get(0);
    }

    int getNumDiamondsOwnedByTeam(VictoryLocationCollection victoryLocationCollection) {
        int tally = 0;

        for (int j = 0; j < this.countriesInTeam.size(); j++) {
            int team = this.countriesInTeam.get(j);
            tally += victoryLocationCollection.getNumDiamondsOwnedByCountry(team);
        }

        return tally;
    }

    void add(int country) {
        this.countriesInTeam.add(country);
    }

    int getFirstCountry() {
        return this.countriesInTeam.get(0);
    }

    /**
     * Checks each unit against every country in the team and keeps it only if it is not dead. No
     * unit-type filter is applied, so every living unit of a team country is included.
     */
    List<Unit> getAliveGroundUnitsInTeam(List<Unit> unitList) {
        ArrayList<Unit> groundUnitsInTeam = new ArrayList<>();

        for (int i = 0; i < unitList.size(); i++) {
            Unit unit = unitList.get(i);

            for (int j = 0; j < this.countriesInTeam.size(); j++) {
                if (unit.getCountry() == this.countriesInTeam.get(j)) {
                    if (!unit.isDead()) {
                        groundUnitsInTeam.add(unit);
                    }

                }
            }
        }

        return groundUnitsInTeam;
    }

    int getNumGroundUnitsLeftInTeam(List<Unit> unitList) {
        return getAliveGroundUnitsInTeam(unitList).size();
    }

    boolean isCountryInTeam(int country) {
        for (int i = 0; i < this.countriesInTeam.size(); i++) {
            if (this.countriesInTeam.get(i) == country) {
                return true;
            }
        }
        return false;
    }

    public int getNumVps(VictoryLocationCollection victoryLocationCollection) {
        int vps = 0;
        for (int i = 0; i < countriesInTeam.size(); i++) {
            vps += victoryLocationCollection.getVpsForCountry(countriesInTeam.get(i));
        }
        return vps;
    }

    public int getTeamId() {
        return this.teamId;
    }

    public boolean isAllUnitsOnTeamRoutingOrDead(Level level) {
        // Asks the level's unit collection by team id instead of using this team's country list.
        // Returns true when there are no living units, because the loop never runs.
        List<Unit> units = level.unitCollection.getAliveGroundUnitsInTeam(this.teamId);

        for (int i = 0; i < units.size(); i++) {
            // morale state 2 is routing
            if (units.get(i).unitMorale.getState() != 2) {
                return false;
            }
        }

        return true;
    }

    public boolean isEnemy(TeamOld team) {
        // The result depends only on the first country of each team and the sandbox flag. It is
        // false when this team has no countries, because the loop never runs.
        boolean isEnemy = false;

        for (int i = 0; i < this.countriesInTeam.size(); i++) {
            isEnemy = CountryXml.isEnemies(team.getFirstCountry(), this.getFirstCountry(), GameMode.getInstance().isSandbox());
        }

        return isEnemy;
    }

    /**
     * Team A has id 0 unless the sandbox countries are switched, which gives it id 1. getTeamBId
     * returns the other value, so the two ids always differ.
     */
    public static int getTeamAId(boolean countriesSwitched){
        if (countriesSwitched){
            return 1;
        }else{
            return 0;
        }
    }

    public static int getTeamBId(boolean countriesSwitched){
        if (countriesSwitched){
            return 0;
        }else{
            return 1;
        }
    }

}
