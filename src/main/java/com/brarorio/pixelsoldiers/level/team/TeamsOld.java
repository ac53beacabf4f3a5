/*
 * Owns the level's two TeamOld objects and the turn-ordered list of countries, and answers queries
 * by country or by team id. init must run first: it stores the level and builds team A and team B,
 * whose ids depend on whether sandbox countries are switched. putCountriesIntoTeamsInTurnOrder
 * then fills both teams and appends the map's countries to countriesList, rotated so the player's
 * country sits at index 0. Player numbers are indices into that list. Attacker and defender are
 * chosen by comparing team ids with the level's victory original owner team.
 */
package com.brarorio.pixelsoldiers.level.team;

import com.badlogic.gdx.graphics.Color;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.level.Level;
import com.brarorio.pixelsoldiers.level.victorylocation.VictoryLocationCollection;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

import java.util.ArrayList;
import java.util.List;

public class TeamsOld {
    /**
     * Countries in turn order, where index i is player number i. TurnOrder fills it; init only
     * creates it empty.
     */
    private List<Integer> countriesList;
    private Level level;
    private ArrayList<TeamOld> teams;
    public static final int NUM_TEAMS = 2;

    public void init(Level level) {
        this.level = level;
        this.countriesList = new ArrayList<>();

        this.teams = new ArrayList<>();
        // The list always holds team A and then team B, but their ids are 1 and then 0 when
        // switched. Lookups therefore go through getTeamById, not list position.
        this.teams.add(new TeamOld(TeamOld.getTeamAId(level.isSandboxCountriesSwitched())));
        this.teams.add(new TeamOld(TeamOld.getTeamBId(level.isSandboxCountriesSwitched())));
    }

    public List<Integer> getCountriesListt() {
        return this.countriesList;
    }

    public int getPlayerCountry() {
        return Settings.playerCurrentCountry;
    }

    public int getNumCountries() {
        return this.countriesList.size();
    }

    public int getPlayerNumThisCountryIs(int country) {

        // Returns the index of the first match. Example: in [4,2,9], country 2 gives player 1.
        for (int i = 0; i < this.countriesList.size(); i++) {
            if (this.countriesList.get(i) == country) {
                return i;
            }
        }
        return 0; // todo: don't ignore error condition
    }

    public int getCountryThisPlayerIsPlayingAs(int playerNum) {
        return this.countriesList.get(playerNum);
    }

    public int getCountryAtIndex(int i) {
        return this.countriesList.get(i);
    }

    /**
     * Matches on stored id, not list position. Any id other than the two created in init gives
     * null.
     */
    public TeamOld getTeamById(int i) {

        for (int j = 0; j < this.teams.size(); j++) {
            if (i == this.teams.get(j).getTeamId()) {
                return this.teams.get(j);
            }
        }

        return null;
    }

    public int getNumDiamondsOwnedByTeam(int teamNum, VictoryLocationCollection victoryLocationCollection) {
        TeamOld team = getTeamById(teamNum);
        if (team != null) {
            return team.getNumDiamondsOwnedByTeam(victoryLocationCollection);
        } else {
            return 0;
        }
    }

    public void addCountryToTeamId0(int country) {
        // Does nothing if no team has id 0.
        TeamOld team = getTeamById(0);
        if (team != null) {
            team.add(country);
        }
    }

    public void addCountryToTeamId1(int country) {
        TeamOld team = getTeamById(1);
        if (team != null) {
            team.add(country);
        }
    }

    public int getFirstCountryInTeamIdList(int team) {
        TeamOld teamById = getTeamById(team);
        // -1 marks a missing team. A team that exists but is empty throws instead.
        if (teamById == null) {
            return -1;
        }
        return teamById.getFirstCountry();
    }

    public List<Unit> getAliveGroundUnitsInTeam(int team, List<Unit> unitList) {
        TeamOld teamById = getTeamById(team);
        if (teamById == null) {
            return new ArrayList<>();
        }
        return teamById.getAliveGroundUnitsInTeam(unitList);
    }

    public int getNumGroundUnitsLeftInTeam(int team, List<Unit> unitList) {
        TeamOld teamById = getTeamById(team);
        if (teamById == null) {
            return 0;
        }

        return teamById.getNumGroundUnitsLeftInTeam(unitList);
    }

    public int getTeamIdThisCountryIsIn(int country) {
        // Teams are checked in list order. A country in neither team gives -1.
        for (int i = 0; i < this.teams.size(); i++) {
            TeamOld team = this.teams.get(i);
            if (team.isCountryInTeam(country)) {
                return team.getTeamId();
            }
        }

        return -1;
    }

    public TeamOld getTeamThisCountryIsIn(int country) {
        for (int i = 0; i < this.teams.size(); i++) {
            TeamOld team = this.teams.get(i);
            if (team.isCountryInTeam(country)) {
                return team;
            }
        }

        return null;
    }

    public boolean isEnemy(int country, int enemyCountry) {
        return CountryXml.isEnemies(country, enemyCountry, GameMode.getInstance().isSandbox());
    }

    public List<Integer> getListOfEnemyCountriesInLevel(int country) {
        List<Integer> enemies = new ArrayList<>();
        for (int i = 0; i < this.countriesList.size(); i++) {
            int enemy = this.countriesList.get(i);
            if (isEnemy(country, enemy)) {
                enemies.add(enemy);
            }
        }

        return enemies;
    }

    public void putCountriesIntoTeamsInTurnOrder(Level level) {
        // Teams are filled before the turn order is built, and both steps read
        // level.getCountriesOnMap(). A second call appends the countries to countriesList again.
        TurnOrder turnOrder = new TurnOrder();
        InsertCountriesToLevelTeams insertCountriesToLevelTeams = new InsertCountriesToLevelTeams();
        insertCountriesToLevelTeams.setTeams(level);
        turnOrder.setTurnOrder(level);
    }

    /**
     * Returns the country that is leading the current attack
     *
     * @return country
     */
    public int getMainAttackingCountry() {
        // The attacker is the leader of the team that did not originally own the victory
        // locations. Example: not switched and owner team 0, which is team A, so the leader of
        // team B (id 1) attacks.
        boolean countriesSwitched = level.isSandboxCountriesSwitched();
        if (this.level.getVictoryOriginalOwnerTeam() == TeamOld.getTeamAId(countriesSwitched)) {
            return getTeamById(TeamOld.getTeamBId(countriesSwitched)).getTeamLeaderCountry(this.level);
        } else {
            return getTeamById(TeamOld.getTeamAId(countriesSwitched)).getTeamLeaderCountry(this.level);
        }
    }

    /**
     * Returns the country that is leading the current defense
     *
     * @return country
     */
    public int getMainDefendingCountry() {
        // Mirror of getMainAttackingCountry: the leader of the original owner team defends.
        boolean countriesSwitched = level.isSandboxCountriesSwitched();
        if (this.level.getVictoryOriginalOwnerTeam() == TeamOld.getTeamAId(countriesSwitched)) {
            return getTeamById(TeamOld.getTeamAId(countriesSwitched)).getTeamLeaderCountry(this.level);
        } else {
            return getTeamById(TeamOld.getTeamBId(countriesSwitched)).getTeamLeaderCountry(this.level);
        }
    }

    public boolean isOnDefendingTeam(int country) {
        // Throws NullPointerException for a country in no team, because getTeamThisCountryIsIn
        // returns null.
        return this.level.getVictoryOriginalOwnerTeam() == getTeamThisCountryIsIn(country).getTeamId();
    }

    public Color getTeamColour(int country) {

        // A country in no team gives id -1, which getTeamById maps to null, so the colour is
        // black.
        TeamOld team = getTeamById(getTeamIdThisCountryIsIn(country));
        if (team == null) {
            return Color.BLACK;
        }

        return team.getTeamColour(this.level);

    }

    public boolean isOnSameTeam(int country1, int country2) {
        // Two countries that are both in no team compare as equal, since both give -1.
        return getTeamIdThisCountryIsIn(country1) == getTeamIdThisCountryIsIn(country2);
    }

    public ArrayList<TeamOld> getTeamList() {
        return this.teams;
    }

    public ArrayList<TeamOld> enemyTeams(TeamOld TeamOld) {
        ArrayList<TeamOld> enemyTeams = new ArrayList<>();
        // Each team, possibly the given one too, is tested with TeamOld.isEnemy against the given
        // team.
        for (int i = 0; i < this.teams.size(); i++) {
            if (this.teams.get(i).isEnemy(TeamOld)) {
                enemyTeams.add(this.teams.get(i));
            }
        }

        return enemyTeams;
    }

    public int getTeamWithMostVp(){
        // Reads the teams through the level's team collection instead of this.teams.
        ArrayList<TeamOld> teams = this.level.getTeams().getTeamList();

        int teamWithMostVp = -1;
        // Starts at 0 and uses a strict greater-than, so a tie keeps the earlier team and zero VPs
        // for every team returns -1. Example: VPs 3 and 3 give the first team's id.
        int numVps = 0;

        for (int i = 0; i < teams.size(); i++){
            TeamOld team = teams.get(i);
            int teamVp = team.getNumVps(this.level.getVictoryLocationCollection());
            if (teamVp > numVps){
                numVps = teamVp;
                teamWithMostVp = team.getTeamId();
            }
        }

        return teamWithMostVp;
    }

}
