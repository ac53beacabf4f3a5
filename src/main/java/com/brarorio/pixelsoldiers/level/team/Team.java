/*
 * Holds one side of a battle: a team id, the country ids added to it, and a colour loaded on first
 * request. Score methods sum per-country victory points and diamonds over its countries. Unit
 * queries filter a given list by country and alive state. Teams creates these objects and fills
 * them through add.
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

public class Team
{
	private final ArrayList<Integer> countriesInTeam;
	/**
	 * Ids come from getTeamAId/getTeamBId, so team A is id 0 normally and id 1 when sandbox
	 * countries are switched.
	 */
	private final int teamId; //can be zero or 1
	private Color color;
	
	Team(int teamId)
	{
		this.teamId = teamId;
		countriesInTeam = new ArrayList<Integer>();
	}
	
	public static int getTeamAId(boolean sandboxCountriesSwitched)
	{
		if(sandboxCountriesSwitched)
			return 1;
		else
			return 0;
	}
	
	public static int getTeamBId(boolean sandboxCountriesSwitched)
	{
		if(sandboxCountriesSwitched)
			return 0;
		else
			return 1;
	}
	
	/**
	 * Colour depends only on the first country added.
	 */
	private void setTeamColour(Level level)
	{
		int country = getFirstCountry();
		color = level.getLevelXml().getTeamColour(country);
	}
	
	void add(int country)
	{
		countriesInTeam.add(country);
	}
	
	/**
	 * A unit is added once for each matching entry, so a country id added twice would list its
	 * units twice.
	 */
	List<Unit> getAliveGroundUnitsInTeam(List<Unit> unitList)
	{
		List<Unit> list = new ArrayList<Unit>();
		
		for(int i=0; i<unitList.size(); i++)
		{
			Unit u = unitList.get(i);
			for(int j=0; j<countriesInTeam.size();j++)
			{
				if(u.getCountry() == countriesInTeam.get(j))
					if(!u.isDead())
						list.add(u);
			}
		}
		return list;
	}
	
	/**
	 * Throws IndexOutOfBoundsException on a team with no countries.
	 */
	int getFirstCountry()
	{
		return countriesInTeam.get(0);
	}
	
	int getNumDiamondsOwnedByTeam(VictoryLocationCollection victoryLocationCollection)
	{
		int numDiamonds = 0;
		for(int i=0; i<countriesInTeam.size(); i++)
		{
			numDiamonds+= victoryLocationCollection.getNumDiamondsOwnedByCountry(countriesInTeam.get(i));
		}
		return numDiamonds;
	}
	
	int getNumGroundUnitsLeftInTeam(List<Unit> unitList)
	{
		List<Unit> tempList = getAliveGroundUnitsInTeam(unitList);
		return tempList.size();
		
	}
	
	public int getNumVps(VictoryLocationCollection victoryLocationCollection)
	{
		int vps = 0;
		for(int i=0; i<countriesInTeam.size(); i++)
		{
			vps += victoryLocationCollection.getVpsForCountry(countriesInTeam.get(i));
		}
		return vps;
	}
	
	/**
	 * The colour is cached after the first call, so later calls ignore the level passed in.
	 */
	public Color getTeamColour(Level level)
	{
		if(color==null)
		{
			setTeamColour(level);
		}
		return color;
	}
	
	public int getTeamId()
	{
		return teamId;
	}
	
	/**
	 * Prefers the first player-controlled country in the level's order that belongs to this team.
	 * Otherwise it returns the first country added, which throws if the team is empty.
	 */
	int getTeamLeaderCountry(Level level)
	{
		for(int i=0; i<level.getPlayerControlledCountries().size(); i++)
		{
			int country = level.getPlayerControlledCountries().get(i);
			if(isCountryInTeam(country))
				return country;
		}
		return countriesInTeam.get(0);
	}
	
	/**
	 * Routing means morale state 2; a team with no alive ground units counts as all routing or
	 * dead.
	 */
	public boolean isAllUnitsOnTeamRoutingOrDead(Level level)
	{
		List<Unit> units = level.unitCollection.getAliveGroundUnitsInTeam(teamId);
		
		for(int i=0; i<units.size(); i++)
		{
			Unit unit= units.get(i);
			if(unit.unitMorale.getState() != 2) //2 is the routing state
				return false;
		}
		return true;
	}
	
	boolean isCountryInTeam(int country)
	{
		for(int i=0; i<countriesInTeam.size();i++)
		{
			if(countriesInTeam.get(i) == country)
			{
				return true;
			}
		}
		return false;
	}
	
	public boolean isEnemy(Team team)
	{
		// Only the first country of each team decides the result. A team with no countries gives
		// false without consulting CountryXml.
		boolean enemy = false;
		for(int i=0; i<countriesInTeam.size(); i++)
		{
			enemy = CountryXml.isEnemies(team.getFirstCountry(), getFirstCountry(), GameMode.getInstance().isSandbox());
		}
		return enemy;
	}
}
