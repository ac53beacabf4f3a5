/*
 * Keeps the level's two teams and a per-player country list. Each query resolves a country or team
 * id to its Team and delegates to it. init must run first: it stores the level, creates an empty
 * country list, and builds the two teams with ids swapped when sandbox countries are switched.
 * Before that, teams and level are null and most methods throw. The countries themselves are added
 * later, from InsertCountriesToLevelTeams via the add methods. Attacker and defender roles come
 * from the level's victory original owner team. Enemy status between countries is looked up in
 * CountryXml using the current game mode's sandbox flag.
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

public class Teams
{	
	private ArrayList<Team> teams;
	private List<Integer> countriesList;
	private Level level;
	/**
	 * Matches the two teams init creates.
	 */
	public static final int NUM_TEAMS = 2;
	
	public Teams()
	{
	}
	
	/**
	 * Silently ignores the country if no team has id 0.
	 */
	public void addCountryToTeamId0(int country)
	{
		Team team = getTeamById(0);
		if(team!=null)
			team.add(country);
	}
	
	public void addCountryToTeamId1(int country)
	{
		Team team = getTeamById(1);
		if(team!=null)
			team.add(country);
	}
	
	/**
	 * Uses Team.isEnemy, so each team is compared by its first country only; a team is included
	 * only if CountryXml reports those countries as enemies.
	 */
	public ArrayList<Team> enemyTeams(Team thisTeam)
	{
		ArrayList<Team> tempList = new ArrayList<Team>();
		for(int i=0; i<teams.size(); i++)
		{
			if((teams.get(i).isEnemy(thisTeam)))
				tempList.add(teams.get(i));
		}
		return tempList;

	}
	
	public List<Unit> getAliveGroundUnitsInTeam(int teamId, List<Unit> unitList)
	{
		Team t = getTeamById(teamId);
		if(t==null)
			return new ArrayList<Unit>();
		return t.getAliveGroundUnitsInTeam(unitList);
	}
	
	/**
	 * Returns the live list, so callers' changes affect this object.
	 */
	public List<Integer> getCountriesListt()
	{
		return countriesList;
	}
	
	public int getCountryAtIndex(int index)
	{
		return countriesList.get(index);
	}
	
	/**
	 * Same lookup as getCountryAtIndex: a player's number is their index in countriesList.
	 */
	public int getCountryThisPlayerIsPlayingAs(int playerNumber)
	{
		return countriesList.get(playerNumber);
	}
	
	public int getFirstCountryInTeamIdList(int teamId)
	{
		Team team = getTeamById(teamId);
		if(team == null)
			return -1;
		return team.getFirstCountry();
	}
	
	public List<Integer> getListOfEnemyCountriesInLevel(int country)
	{
		List<Integer> countries = new ArrayList<Integer>();
		for(int i=0;i<countriesList.size(); i++)
		{
			Integer otherCountry = countriesList.get(i);
			if(isEnemy(country, otherCountry))
				countries.add(otherCountry);
		}
		return countries;
	}
	
	/**
	 * The attacker is the team that did not originally own the victory locations. Example: not
	 * switched and owner 0, so team B (id 1) is attacking and its leader country is returned.
	 */
	public int getMainAttackingCountry()
	{
		boolean sandboxCountriesSwitched = level.isSandboxCountriesSwitched();
		if(level.getVictoryOriginalOwnerTeam() == Team.getTeamAId(sandboxCountriesSwitched))
			return getTeamById(Team.getTeamBId(sandboxCountriesSwitched)).getTeamLeaderCountry(level);
		else
			return getTeamById(Team.getTeamAId(sandboxCountriesSwitched)).getTeamLeaderCountry(level);
	}
	
	/**
	 * Mirror of getMainAttackingCountry: the original owner team defends.
	 */
	public int getMainDefendingCountry()
	{
		boolean sandboxCountriesSwitched = level.isSandboxCountriesSwitched();
		if(level.getVictoryOriginalOwnerTeam() == Team.getTeamAId(sandboxCountriesSwitched))
			return getTeamById(Team.getTeamAId(sandboxCountriesSwitched)).getTeamLeaderCountry(level);
		else
			return getTeamById(Team.getTeamBId(sandboxCountriesSwitched)).getTeamLeaderCountry(level);
	}
	
	public int getNumCountries()
	{
		return countriesList.size();
	}
	
	public int getNumDiamondsOwnedByTeam(int teamId, VictoryLocationCollection victoryLocationCollection)
	{
		Team t = getTeamById(teamId);
		if(t!=null)
			return t.getNumDiamondsOwnedByTeam(victoryLocationCollection);
		else
			return 0;
	}
	
	
	public int getNumGroundUnitsLeftInTeam(int teamId, List<Unit> unitList)
	{
		Team t = getTeamById(teamId);
		if(t==null)
			return 0;
		return t.getNumGroundUnitsLeftInTeam(unitList);
	}
	
	//should only be for player
	public int getPlayerCountry()
	{
		// Reads the global setting rather than countriesList.
		return Settings.playerCurrentCountry;
	}
	
	public int getPlayerNumThisCountryIs(int country)
	{
		for(int i=0; i<countriesList.size(); i++)
		{
			int c = countriesList.get(i);
			if(c==country)
				return i;
		}
		// A country not in the list also yields 0, the same result as the first player.
		return 0;
	}
	
	public Team getTeamById(int id)
	{
		for(int i=0; i<teams.size(); i++)
		{
			if(teams.get(i).getTeamId() == id)
				return teams.get(i);
		}
		return null;
	}
	
	public Color getTeamColour(int country)
	{
		int teamId = getTeamIdThisCountryIsIn(country);
		Team team = getTeamById(teamId);
		if(team==null)
			return Color.BLACK;
		return team.getTeamColour(level);
	}
	
	public int getTeamIdThisCountryIsIn(int country)
	{
		for(int i=0; i<teams.size(); i++)
		{
			Team team = teams.get(i);
			if(team.isCountryInTeam(country))
			{
				return team.getTeamId();
			}
		}
		// -1 marks a country that is in no team.
		return -1;
	}
	
	public ArrayList<Team> getTeamList()
	{
		return teams;
	}
	
	public Team getTeamThisCountryIsIn(int country)
	{
		for(int i=0; i<teams.size(); i++)
		{
			Team team = teams.get(i);
			if(team.isCountryInTeam(country))
			{
				return team;
			}
		}
		return null;
	}
	
	public int getTeamWithMostVp()
	{
		ArrayList<Team> teams = getTeamList();
		int teamWithMostVpTeamId = -1;
		// Starting at 0 with a strict comparison means -1 is returned when no team has positive
		// VP, and ties keep the earlier team in the list.
		int teamWithMostVp = 0;
		
		for(int i=0; i<teams.size(); i++)
		{
			Team team = teams.get(i);
			int vp = team.getNumVps(level.getVictoryLocationCollection());
			if(vp > teamWithMostVp)
			{
				teamWithMostVpTeamId = team.getTeamId();
				teamWithMostVp = vp;
			}
		}
		return teamWithMostVpTeamId;
	}

	public void init(Level level)
	{
		this.level = level;
		
		countriesList = new ArrayList<Integer>();
		teams = new ArrayList<Team>();
		teams.add(new Team(Team.getTeamAId(level.isSandboxCountriesSwitched())));
		teams.add(new Team(Team.getTeamBId(level.isSandboxCountriesSwitched())));
		
	}
	
	public boolean isEnemy(int country1, int country2)
	{
		return CountryXml.isEnemies(country1, country2, GameMode.getInstance().isSandbox());
	}
	
	public boolean isOnDefendingTeam(int country)
	{
		// Throws NullPointerException for a country that is in no team.
		return level.getVictoryOriginalOwnerTeam() == getTeamThisCountryIsIn(country).getTeamId();
	}
	
	public boolean isOnSameTeam(int country1, int country2)
	{
		// Two countries that are both in no team compare equal through -1 and count as the same
		// team.
		return getTeamIdThisCountryIsIn(country1) == getTeamIdThisCountryIsIn(country2);
	}
	
	public void putCountriesIntoTeamsInTurnOrder(Level level)
	{
		TurnOrder turnOrder = new TurnOrder();
		InsertCountriesToLevelTeams insertCountriesToLevelTeams = new InsertCountriesToLevelTeams();
		// The teams are filled before the turn order is set.
		insertCountriesToLevelTeams.setTeams(level);
		turnOrder.setTurnOrder(level);
	}
}
