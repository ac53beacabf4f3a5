/*
 * Builds a battle level from a Tiled map and keeps its state: units, reinforcement tiles, gold and
 * diamond victory locations, AI hold locations, one General, edge and briefing per country index,
 * the campaign level order and the day/night turn cycle. init must run first, because it allocates
 * every list that the later steps fill. finalizeLevelBuilder then reads the map layers in a fixed
 * order (victory locations, AI hold locations, units) and creates the VictoryCondition last.
 * placeSandBoxUnits is a separate path that spawns the units chosen in the sandbox menus onto free
 * spawn objects. Map object x/y properties are divided by 32 to get tile coordinates, and the
 * getters hand out the live lists.
 */
package com.brarorio.pixelsoldiers;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.Vector2;
import com.brarorio.game.GameJP;
import com.brarorio.game.SandboxUnitList;
import com.brarorio.game.UnitSpriteStats;
import com.brarorio.pixelsoldiers.ai.entities.AiHoldLocation;
import com.brarorio.pixelsoldiers.ai.entities.General;
import com.brarorio.pixelsoldiers.ai.entities.WayPoint;
import com.brarorio.pixelsoldiers.entities.ReinforcementTiles;
import com.brarorio.pixelsoldiers.entities.TrenchTile;
import com.brarorio.pixelsoldiers.entities.Unit;
import com.brarorio.pixelsoldiers.entities.VictoryLocation;
import com.brarorio.pixelsoldiers.logic.TileHelper;
import com.brarorio.pixelsoldiers.logic.VictoryCondition;
import com.brarorio.pixelsoldiers.settings.Settings;
import com.brarorio.pixelsoldiers.settings.SettingsSkirmishSave;
import com.brarorio.pixelsoldiers.state.game.GameState;

import java.util.ArrayList;
import java.util.List;

public class Level {

	/**
	 * Edge codes passed to Unit.setEdge, stored in countryEdges and matched against the "edge" and
	 * hold-location "type" strings; -1 means no edge.
	 */
	public static final int NORTH = 0;
	public static final int SOUTH = 1;
	public static final int EAST = 2;
	public static final int WEST = 3;
	
	protected GameState gameState;
	protected List<Unit> units;
	protected List<ReinforcementTiles> reinforcementTiles;
	protected List<VictoryLocation> victoryLocations;
	protected List<VictoryLocation> victoryLocationsSecondary;
	protected List<WayPoint> wayPoints;
	protected List<AiHoldLocation> aiHoldLocations;
	protected List<AiHoldLocation> aiNoDefendLocations;
	protected List<Integer> countriesList;
	public List<General> generalList;
	protected ArrayList<Integer> teamList0;
	protected ArrayList<Integer> teamList1;
	protected int playerCountry;
	/**
	 * Indexed by country and set to -1 by init; it supplies each unit's default edge, and setupAHL
	 * searches it to find which country owns a given edge.
	 */
	protected int[] countryEdges;
	
	protected VictoryCondition victoryCondition;
	protected String levelName;
	protected int numTurns;
	protected int victoryOriginalOwner;
	
	/**
	 * -1 means the level has no day/night cycle; all three night-turn methods test numNightTurns
	 * against -1 before using either count.
	 */
	protected int numNightTurns = -1;
	protected int numDayTurns = -1;
	
	List<String[]> campaignOrder;
	String[] sandboxOrder;
	
	/**
	 * -1 means no condition was chosen, and finalizeLevelBuilder then picks 2 or 0 depending on
	 * whether diamond locations exist.
	 */
	protected int victoryConditionInt = -1;
	
	/**
	 * Point value given to every gold and diamond location when finalizeLevelBuilder calls
	 * placeVictoryLocations.
	 */
	static final int Points = 10000;
	
	/**
	 * One entry per country index, each set to an empty string by init.
	 */
	public String[] briefing;
	
	/**
	 * Allocates nothing; the fields stay null until init runs.
	 */
	protected Level() {
		
	}
	
	public void initSandbox(GameState gameState, String levelName, int numTurns, int COUNTRY_A, int COUNTRY_B) {
		
	}
	
	/*
	 * Init is where the basics are set up and common stuff between levels is done
	 */
	public void init(GameState gameState, String levelName) {
		// gameState is stored before the generals are built, because each General is constructed
		// with it.
		this.gameState = gameState;
		units = new ArrayList<Unit>();
		reinforcementTiles = new ArrayList<ReinforcementTiles>();
		victoryLocations = new ArrayList<VictoryLocation>();
		victoryLocationsSecondary = new ArrayList<VictoryLocation>();
		wayPoints = new ArrayList<WayPoint>();
		aiHoldLocations = new ArrayList<AiHoldLocation>();
		aiNoDefendLocations = new ArrayList<AiHoldLocation>();
		countriesList = new ArrayList<Integer>();
		
		generalList = new ArrayList<General>();
		// One General is created per country index, in order, so generalList.get(c) is the general
		// of country c.
		for (int i = 0; i < GameJP.COUNTRY.getNumCountries(); i++) {
			generalList.add(new General(this.gameState, i));
		}
		
		countryEdges = new int[GameJP.COUNTRY.getNumCountries()];
		for (int i = 0; i < GameJP.COUNTRY.getNumCountries(); i++) countryEdges[i] = -1;
	
		teamList0 = new ArrayList<Integer>();
		teamList1 = new ArrayList<Integer>();
		
		briefing = new String[GameJP.COUNTRY.getNumCountries()];
		for (int i = 0; i < GameJP.COUNTRY.getNumCountries(); i++) briefing[i] = "";
		
	}
	
	protected void placeSandBoxUnits() {
		/*
		 * For each unit chosen in the menu, find its main type and place it
		 * on a free Tiled object of matching type in the team's sandbox layer
		 */
		gameState.gameWorld.tileHelper = new TileHelper(gameState);
		UnitSpriteStats unitSpriteStats = GameJP.getUnitSpriteStatsThisGame();
		// When the countries are switched, team 0 spawns on "Sandbox B" and team 1 on "Sandbox A",
		// instead of the other way round.
		boolean isCountriesSwitched = gameState.getStateManager().menuState.menuStateStage.menuStateStageSandbox.isCountriesSwitched();
		SandboxUnitList sandboxUnitList = GameJP.getSandboxUnitListThisGame();
		ArrayList<Integer> unitsPlayer1 = gameState.getStateManager().menuState.menuStateStage.menuStateStageSandboxUnits_1.getChosenUnitIdsList();
		ArrayList<Integer> unitsPlayer2 = gameState.getStateManager().menuState.menuStateStage.menuStateStageSandboxUnits_2.getChosenUnitIdsList();
		
		// The menu selections are passed through SettingsSkirmishSave together with the team
		// number (1 or 2), and the returned lists replace them.
		unitsPlayer1 = SettingsSkirmishSave.loadSandboxUnitIDList(unitsPlayer1, 1);
		unitsPlayer2 = SettingsSkirmishSave.loadSandboxUnitIDList(unitsPlayer2, 2);
		
		// Team countries come from the static skirmish save fields, not from the Level fields.
		int playerCountry_1 = SettingsSkirmishSave.playerCountry;
		int playerCountry_2 = SettingsSkirmishSave.playerCountry_2;
		
		TiledMap map = gameState.gameWorld.map;
		String Skirmisher_String = "Skirmisher";
		String Infantry_String = "Infantry";
		String Artillery_String = "Artillery";
		String Warship_String = "Warship";
		//for each team
		for (int team = 0; team < 2; team++) {
			ArrayList<Integer> unitsPlayer;
			int curCountry;
			if (team == 0) {
				unitsPlayer = unitsPlayer1;
				curCountry = playerCountry_1;
			} else {
				unitsPlayer = unitsPlayer2;
				curCountry = playerCountry_2;
			}
			
			String layerNameString;
			if (!isCountriesSwitched) {
				if (team == 0) layerNameString = "Sandbox A";
				else layerNameString = "Sandbox B";
			} else {
				if (team == 0) layerNameString = "Sandbox B";
				else layerNameString = "Sandbox A";
			}
			
			//for each chosen unit
			for (int i = 0; i < unitsPlayer.size(); i++) {
				
				int sandbox_ID = unitsPlayer.get(i);
				// The sandbox ID is turned into a unit subtype for this country, and then into a
				// main type used to choose the spawn object type.
				int mainType = unitSpriteStats.getMainTypeFromSubType(sandboxUnitList.getTypeFromSandboxID(sandbox_ID, curCountry));
				
				String mainTypeString = "";
				// Skirmisher is checked first, so it wins over the main type. Main types 0, 2 and
				// 3 map to Infantry, Artillery and Warship; any other value leaves the string
				// empty, so no object matches until the fallback switches it to Infantry.
				if (sandboxUnitList.isSkirmisher(sandbox_ID, curCountry)) mainTypeString = Skirmisher_String;
				else if (mainType == 0) mainTypeString = Infantry_String;
				else if (mainType == 2) mainTypeString = Artillery_String;
				else if (mainType == 3) mainTypeString = Warship_String;
				
				// Spawn objects are named by priority "0" to "9"; the search starts with priority
				// "0" and moves up only after a full pass fails.
				String priorityString = "0";
				
				// The loop index is reset to -1 further down, which restarts the scan from the
				// first object with the next priority.
				for (int tileObjectInt = 0; tileObjectInt < map.getLayers().get(layerNameString).getObjects().getCount(); tileObjectInt++) {
					MapObject object = map.getLayers().get(layerNameString).getObjects().get(tileObjectInt);
					// Unnamed objects are skipped, except the last object, which is always handled
					// so that the end-of-list fallback below still runs.
					if (object.getName() != null || tileObjectInt == map.getLayers().get(layerNameString).getObjects().getCount()-1) {
						boolean typeMatches = false;
						boolean priorityMatches = false;
						boolean isTileEmpty = true;
						
						// The x/y properties are pixel positions; dividing by 32 and truncating
						// gives the tile, e.g. x 96 gives tile 3.
						float x = (float)object.getProperties().get("x") / 32.0F;
						float y = (float)object.getProperties().get("y") / 32.0F;
						int intx = (int)x;
						int inty = (int)y;
						
						//first check that everything matches
						if(object.getProperties().containsKey("type")) {
							if (object.getProperties().get("type").toString().contentEquals(mainTypeString)) typeMatches = true;
						}
						// A null name never matches, so the last object, when unnamed, only takes
						// part in the fallback.
						if(object.getName() != null && object.getName().contentEquals(priorityString)) priorityMatches = true;
						//check there are no units already on tile
						for (int j = 0; j < units.size(); j++) {
							Unit unit = units.get(j);
							if (unit.getPosition().x == intx && unit.getPosition().y == inty) isTileEmpty = false;
						}
						if (typeMatches && priorityMatches && isTileEmpty) {//then create unit and leave loop
							// After creation the tile is matched by position, so every unit
							// standing on this tile gets the settings below.
							sandboxUnitList.createUnit(gameState, sandbox_ID, units, intx, inty, curCountry);
							
							/*
							 * Same setup as in placeUnits() below
							 */
							Unit.createTroopShips(gameState, units);
							for (int j = 0; j < units.size(); j++) {
								Unit unit = units.get(j);
								if (intx == unit.getPosition().x && inty == unit.getPosition().y) {
									// In sandbox play the edge always comes from the unit's own
									// country in countryEdges; no "edge" property is read here.
									unit.setEdge(countryEdges[unit.getCountry()]);
								}
							}
							if (object.getProperties().containsKey("Waypoint")) {
								for (int j = 0; j < units.size(); j++) {
									Unit unit = units.get(j);
									if (intx == unit.getPosition().x && inty == unit.getPosition().y) {
										
										// Waypoint text is matched against "0" to "99"; other text
										// sets no hold location, and if no hold location has that
										// id the unit keeps none.
										for (int k = 0; k < 100; k++) {
											if (object.getProperties().get("Waypoint").toString().contentEquals(""+k)) {
												int unitWaypointID = k;
												for (int a = 0; a < aiHoldLocations.size(); a++) {
													AiHoldLocation aiHoldLocation = aiHoldLocations.get(a);
													if (unitWaypointID == aiHoldLocation.getId()) {
														unit.setAiHoldLocation(aiHoldLocation);
													}
												}
											}
										}
									}
								}
							}
							if (object.getProperties().containsKey("Trench")) {
								for (int j = 0; j < units.size(); j++) {
									Unit unit = units.get(j);
									if (intx == unit.getPosition().x && inty == unit.getPosition().y) {
										// Trench text is only accepted as "0" to "6"; any other
										// value adds no trench.
										for (int k = 0; k < 7; k++) {
											if (object.getProperties().get("Trench").toString().contentEquals(""+k)) {
												TrenchTile.addOrIncreaseTrench(gameState.gameWorld.trenchTiles, unit.getPosition(), k);
											}
										}
									}
								}
							}
							// The unit is placed, so the object scan ends and the next chosen unit
							// is handled.
							break;
						}else if(tileObjectInt == map.getLayers().get(layerNameString).getObjects().getCount()-1) {//or if reached end of list of units
							/*
							 * IF REACHED END OF UNIT LIST
							 * TRY THE NEXT PRIORITY AND START OVER
							 * IF ALL PRIORITIES ARE USED SWITCH TO INFANTRY AT PRIORITY 0
							 */
							
							if(mainTypeString.contentEquals(Infantry_String)) {
								// For infantry the priority climbs "0" to "9"; after a failed pass
								// at "9" the break leaves the scan and this unit is not placed.
								if (priorityString.contentEquals("0")) priorityString = "1";
								else if (priorityString.contentEquals("1")) priorityString = "2";
								else if (priorityString.contentEquals("2")) priorityString = "3";
								else if (priorityString.contentEquals("3")) priorityString = "4";
								else if (priorityString.contentEquals("4")) priorityString = "5";
								else if (priorityString.contentEquals("5")) priorityString = "6";
								else if (priorityString.contentEquals("6")) priorityString = "7";
								else if (priorityString.contentEquals("7")) priorityString = "8";
								else if (priorityString.contentEquals("8")) priorityString = "9";
								else break;
								// Set to -1 so that the loop's increment restarts the scan at
								// object 0 with the new priority.
								tileObjectInt=-1;
							} else {
								if (priorityString.contentEquals("0")) priorityString = "1";
								else if (priorityString.contentEquals("1")) priorityString = "2";
								else if (priorityString.contentEquals("2")) priorityString = "3";
								else if (priorityString.contentEquals("3")) priorityString = "4";
								else if (priorityString.contentEquals("4")) priorityString = "5";
								else if (priorityString.contentEquals("5")) priorityString = "6";
								else if (priorityString.contentEquals("6")) priorityString = "7";
								else if (priorityString.contentEquals("7")) priorityString = "8";
								else if (priorityString.contentEquals("8")) priorityString = "9";
								else {
									//if there are no sandbox spawn tiles to spawn a unit
									mainTypeString = Infantry_String;
									// Non-infantry units that find no free spawn at any priority
									// retry as Infantry from priority "0", so each unit gets at
									// most twenty passes over the layer.
									priorityString = "0";
								}
								tileObjectInt=-1;
							}
							
						}
					}
				}				
				
			}
			
		}
		
	}
	
	/*
	 * place the units
	 */
	protected void placeUnits() {
		// A fresh TileHelper is built on every call, replacing whatever the game world held
		// before.
		gameState.gameWorld.tileHelper = new TileHelper(gameState);
		UnitSpriteStats unitSpriteStats = GameJP.getUnitSpriteStatsThisGame();
		for (int i = 0; i < GameJP.COUNTRY.getNumCountries(); i++) {
			// Each country's units come from the layer named by that country's entry in
			// getCountryPeoplesString, and the loop index i is used as the unit's country.
			String layerNameString = GameJP.COUNTRY.getCountryPeoplesString()[i];
			TiledMap map = gameState.gameWorld.map;
			if (map.getLayers().get(layerNameString) != null) {
				for (MapObject object : map.getLayers().get(layerNameString).getObjects()) {
					// Objects without a "type" property are not units and are ignored.
					if(object.getProperties().containsKey("type")) {
						boolean skipTile = false;
						// In two-player skirmish or at difficulty 0, every object tagged IfPlayer
						// or IfPlayerHard is left out.
						if ((Settings.isSkirmish && SettingsSkirmishSave.twoPlayers) || (Settings.getDifficulty() == 0)) {
							if (object.getProperties().containsKey("IfPlayer") || (object.getProperties().containsKey("IfPlayerHard"))) skipTile = true;
						} else {
							// An IfPlayer object is dropped when it names a country other than the
							// current player's. Text that matches no country name keeps it.
							if(object.getProperties().containsKey("IfPlayer")) {
								for(int currCountry = 0; currCountry < GameJP.COUNTRY.getNumCountries(); currCountry++) {
									if(object.getProperties().get("IfPlayer").toString().contentEquals(GameJP.COUNTRY.getCountryNameString()[currCountry])
										&& Settings.playerCurrentCountry != currCountry) {
										skipTile = true;
									}
								}
							}
							// An IfPlayerHard object is kept only when it names the player's
							// country and the difficulty is 2, e.g. at difficulty 1 it is always
							// dropped.
							if(object.getProperties().containsKey("IfPlayerHard")) {
								for(int currCountry = 0; currCountry < GameJP.COUNTRY.getNumCountries(); currCountry++) {
									if(object.getProperties().get("IfPlayerHard").toString().contentEquals(GameJP.COUNTRY.getCountryNameString()[currCountry])
											&& !(Settings.playerCurrentCountry == currCountry && Settings.getDifficulty() == 2)) {
										skipTile = true;
									}
								}
							}
							
						}
						if (skipTile) continue;
						float x = (float)object.getProperties().get("x") / 32.0F;
						float y = (float)object.getProperties().get("y") / 32.0F;
						int intx = (int)x;
						int inty = (int)y;
						
						// Unnamed objects are given the name "Unit" and logged, because the name
						// is passed on to the unit and the reinforcement tile.
						if (object.getName() == null) {
							object.setName("Unit");
							GameJP.Log("UNIT HAS NO NAME: Level.placeUnits()");
						}
						int type = unitSpriteStats.convertTypeStringToTypeInt(object.getProperties().get("type").toString());
						Unit.createUnit(gameState, unitSpriteStats, object.getName(), type, units, intx, inty, i);						
						
						//REINFORCEMENTS
						boolean isReinforcementTileHere = false;
						ReinforcementTiles reinforcementTile = null;
						// TurnEvery and MaxReinforcement are parsed only as "0" to "99";
						// unreadable values keep the defaults of 1 and 100, e.g. TurnEvery "3"
						// gives 3 and "x" gives 1.
						if(object.getProperties().containsKey("TurnEvery")) {
							int turnEvery = 1;
							for (int k = 0; k < 100; k++) {
								if (object.getProperties().get("TurnEvery").toString().contentEquals(""+k)) turnEvery = k;
							}
							int maxReinforcement = 100;
							if(object.getProperties().containsKey("MaxReinforcement")) {
								for (int k = 0; k < 100; k++) {
									if (object.getProperties().get("MaxReinforcement").toString().contentEquals(""+k)) maxReinforcement = k;
								}
							}
							int country = i;
							reinforcementTile = new ReinforcementTiles(turnEvery, maxReinforcement, intx, inty, country, type, object.getName());
							isReinforcementTileHere = true;
							reinforcementTiles.add(reinforcementTile);
						}
						
						Unit.createTroopShips(gameState, units);
						for (int j = 0; j < units.size(); j++) {
							Unit unit = units.get(j);
							if (intx == unit.getPosition().x && inty == unit.getPosition().y) {
								// The four tests are separate ifs, but since the values are
								// exclusive at most one applies; an unknown edge string leaves the
								// unit's edge as it was.
								if(object.getProperties().containsKey("edge")) {
									if(object.getProperties().get("edge").toString().contentEquals("NORTH")) {
										unit.setEdge(NORTH);
										
									} if(object.getProperties().get("edge").toString().contentEquals("SOUTH")) {
										unit.setEdge(SOUTH);
									} if(object.getProperties().get("edge").toString().contentEquals("EAST")) {
										unit.setEdge(EAST);
									} if(object.getProperties().get("edge").toString().contentEquals("WEST")) {
										unit.setEdge(WEST);
									}
									
								} else {
									// Without an "edge" property the unit takes its country's
									// default edge, which stays -1 if nothing set countryEdges
									// after init.
									unit.setEdge(countryEdges[unit.getCountry()]);
								}
								//REINFORCEMENTS
								if (isReinforcementTileHere) {
									// The reinforcement tile copies the final edge of the units on
									// its tile; if several units share the tile, the last one in
									// the list decides.
									reinforcementTile.setEdge(unit.getEdge());
								}
							}
						}
						
						if(object.getProperties().containsKey("Turn")) {
							for (int j = 0; j < units.size(); j++) {
								Unit unit = units.get(j);
								if (intx == unit.getPosition().x && inty == unit.getPosition().y) {
									for (int k = 0; k < 100; k++) {
										if (object.getProperties().get("Turn").toString().contentEquals(""+k)) {
											// The unit is flagged as a reinforcement arriving on
											// turn k; only "0" to "99" are read.
											unit.setAsReinforcements(true, k);
										}
									}
								}
							}
						}
						// Lookups use aiHoldLocations, so hold locations must be placed before
						// units; finalizeLevelBuilder keeps that order.
						if (object.getProperties().containsKey("Waypoint")) {
							for (int j = 0; j < units.size(); j++) {
								Unit unit = units.get(j);
								if (intx == unit.getPosition().x && inty == unit.getPosition().y) {
									for (int k = 0; k < 100; k++) {
										if (object.getProperties().get("Waypoint").toString().contentEquals(""+k)) {
											int unitWaypointID = k;
											for (int a = 0; a < aiHoldLocations.size(); a++) {
												AiHoldLocation aiHoldLocation = aiHoldLocations.get(a);
												if (unitWaypointID == aiHoldLocation.getId()) {
													unit.setAiHoldLocation(aiHoldLocation);
													if (isReinforcementTileHere) {
														// The reinforcement tile gets the same hold
														// location, so units it spawns later can head for
														// the same place.
														reinforcementTile.setAiHoldLocation(aiHoldLocation);
													}
												}
											}
										}
									}
								}
							}
						}
						if (object.getProperties().containsKey("Trench")) {
							for (int j = 0; j < units.size(); j++) {
								Unit unit = units.get(j);
								if (intx == unit.getPosition().x && inty == unit.getPosition().y) {
									for (int k = 0; k < 7; k++) {
										if (object.getProperties().get("Trench").toString().contentEquals(""+k)) {
											TrenchTile.addOrIncreaseTrench(gameState.gameWorld.trenchTiles, unit.getPosition(), k);
										}
									}
								}
							}
						}
						
						if (object.getProperties().containsKey("StaticAi")) {
							for (int j = 0; j < units.size(); j++) {
								Unit unit = units.get(j);
								if (intx == unit.getPosition().x && inty == unit.getPosition().y) {
									// Only the exact text "true" sets static AI; any other value
									// leaves the unit unchanged.
									if(object.getProperties().get("StaticAi").toString().contentEquals("true"))
										unit.setStaticAi(true);
									
								}
							}
						}
						
						if(object.getProperties().containsKey("HP")) {
							for (int j = 0; j < units.size(); j++) {
								Unit unit = units.get(j);
								if (intx == unit.getPosition().x && inty == unit.getPosition().y) {
									// HP is read only as "0" to "999" and applied through
									// setHpFromSaveFile; other values keep the unit's default HP.
									for (int k = 0; k < 1000; k++) {
										if (object.getProperties().get("HP").toString().contentEquals(""+k)) {
											unit.setHpFromSaveFile(k);
										}
									}
								}
							}
						}
						
					}
				}
			}
		}
	}
	
	/*
	 * place victory locations
	 */
	protected void placeVictoryLocations(int points) {
		// "victory GOLD" objects go to the primary list and "victory DIAMOND" objects to the
		// secondary list; other types are ignored, and every location gets the same point value.
		String layerNameString = "Victory Locations";
		TiledMap map = gameState.gameWorld.map;
		if (map.getLayers().get(layerNameString) != null) {
			for (MapObject object : map.getLayers().get(layerNameString).getObjects()) {
				if(object.getProperties().get("type").toString().contentEquals("victory GOLD")) {
					float x = (float)object.getProperties().get("x") / 32.0F;
					float y = (float)object.getProperties().get("y") / 32.0F;
					
					victoryLocations.add(new VictoryLocation(new Vector2((int)x, (int)y), points, object.getName()));
				} else if(object.getProperties().get("type").toString().contentEquals("victory DIAMOND")) {
					float x = (float)object.getProperties().get("x") / 32.0F;
					float y = (float)object.getProperties().get("y") / 32.0F;
					
					victoryLocationsSecondary.add(new VictoryLocation(new Vector2((int)x, (int)y), points, object.getName()));
				}
			}
		}
	}
	
	/*
	 * Place Ai hold locations - for waypoints
	 */
	protected void placeAiHoldLocations() {
		// Objects with an Id are added in a first pass and those without one in a second, so every
		// numbered location comes before the unnumbered ones in both lists.
		String layerNameString = "Ai Hold";
		TiledMap map = gameState.gameWorld.map;
		if (map.getLayers().get(layerNameString) != null) {
			for (MapObject object : map.getLayers().get(layerNameString).getObjects()) {
				if(object.getProperties().get("Id") != null) {
					// Id, Goto and Wait are read only as "0" to "99"; missing or unreadable values
					// stay -1.
					int id = -1;
					for (int k = 0; k < 100; k++) {
						if (object.getProperties().get("Id").toString().contentEquals(""+k)) id = k;
					}
					int gotoId = -1;
					if (object.getProperties().get("Goto") != null) {
						for (int k = 0; k < 100; k++) {
							if (object.getProperties().get("Goto").toString().contentEquals(""+k)) gotoId = k;
						}
					}
					int wait = -1;
					if (object.getProperties().get("Wait") != null) {
						for (int k = 0; k < 100; k++) {
							if (object.getProperties().get("Wait").toString().contentEquals(""+k)) wait = k;
						}
					}
					boolean landfall = false;
					// Landfall is true only for the exact text "true".
					if (object.getProperties().get("Landfall") != null) {
						if(object.getProperties().get("Landfall").toString().contentEquals("true"))
							landfall = true;
						else
							landfall = false;
					}
					setupAHL(object, id, gotoId, wait, landfall);
				}
			}
			
			for (MapObject object : map.getLayers().get(layerNameString).getObjects()) {
				if(object.getProperties().get("Id") == null) {
					setupAHL(object, -1, -1, -1, false);
				}
			}
		}
	}
	
	private void setupAHL(MapObject object, int id, int gotoId, int wait, boolean landfall) {
		// The owner is the country whose countryEdges entry equals the object's edge type. If
		// several countries share that edge, the highest index wins; with no match, or an unknown
		// type, the owner is -1.
		float x = (float)object.getProperties().get("x") / 32.0F;
		float y = (float)object.getProperties().get("y") / 32.0F;
		int intx = (int)x;
		int inty = (int)y;
		int owner = -1;
		if(object.getProperties().get("type").toString().contentEquals("EAST")) {
			for(int i = 0; i < countryEdges.length; i++) {
				if (countryEdges[i] == EAST) owner = i;
			}
		} else if(object.getProperties().get("type").toString().contentEquals("WEST")) {
			for(int i = 0; i < countryEdges.length; i++) {
				if (countryEdges[i] == WEST) owner = i;
			}
		} else if(object.getProperties().get("type").toString().contentEquals("NORTH")) {
			for(int i = 0; i < countryEdges.length; i++) {
				if (countryEdges[i] == NORTH) owner = i;
			}
		} else if(object.getProperties().get("type").toString().contentEquals("SOUTH")) {
			for(int i = 0; i < countryEdges.length; i++) {
				if (countryEdges[i] == SOUTH) owner = i;
			}
		}
		
		// NO_DEFEND locations are kept apart in aiNoDefendLocations with priority 0, and never
		// enter aiHoldLocations.
		if(object.getName().contentEquals("NO_DEFEND")) {
			aiNoDefendLocations.add(new AiHoldLocation(new Vector2((int)intx, (int)inty), 0, owner, id, gotoId, wait, landfall));
		} else {
			int priority;
			// The name sets the priority: HIGH 0, NORMAL 1, RESERVE 3, and any other name 2, so a
			// lower number means a more important location.
			if(object.getName().contentEquals("HIGH")) {
				priority = 0;
			} else if(object.getName().contentEquals("NORMAL")) {
				priority = 1;
			} else if(object.getName().contentEquals("RESERVE")) {
				priority = 3;
			} else {
				priority = 2;
			}
			
			aiHoldLocations.add(new AiHoldLocation(new Vector2((int)intx, (int)inty), priority, owner, id, gotoId, wait, landfall));
		}
	}
	
	
	/*
	 * GETTERS
	 */
	public List<Unit> getUnits() {
		// Returns the list itself, not a copy, so changes made by callers are seen by the level.
		return units;
	}
	
	public List<VictoryLocation> getVictoryLocations() {
		return victoryLocations;
	}
	
	public List<VictoryLocation> getVictoryLocationsSecondary() {
		return victoryLocationsSecondary;
	}
	
	public List<AiHoldLocation> getAiHoldLocations() {
		return aiHoldLocations;
	}
	
	public List<AiHoldLocation> getAiNoDefendLocations() {
		return aiNoDefendLocations;
	}
	
	public List<Integer> getCountriesList() {
		return countriesList;
	}
	
	public List<Integer> getTeamList0() {
		return teamList0;
	}
	
	public List<Integer> getTeamList1() {
		return teamList1;
	}
	
	
	public int getPlayerCountry() {
		// Reads the global Settings value, not the playerCountry field, which is never read here.
		return Settings.playerCurrentCountry;
	}
	
	public VictoryCondition getVictoryCondition() {
		return victoryCondition;
	}
	
	public int getVictoryOriginalOwner() {
		return victoryOriginalOwner;
	}
	
	
	public String getLevelName() {
		return levelName;
	}
	
	public int getEdge(int country) {
		// Returns -1 for a country whose edge was never set.
		return countryEdges[country];
	}
	
	public List<ReinforcementTiles> getReinforcementTiles() {
		return reinforcementTiles;
	}
	
	protected void setCampaignOrder(List<String[]> CampaignOrder) {
		// Each inner array is copied, so later changes to the caller's arrays do not change the
		// stored order; the outer index is the country.
		this.campaignOrder = new ArrayList<String[]>();
		for(int c = 0; c < CampaignOrder.size(); c++) {
			String[] temp = new String[CampaignOrder.get(c).length];
			for (int i = 0; i < CampaignOrder.get(c).length; i++) {
				temp[i] = CampaignOrder.get(c)[i];
			}
			this.campaignOrder.add(c, temp);
		}
	}
	
	protected void setCampaignSandboxOrder(String[] sandboxOrder) {
		// The array is stored as given, not copied.
		this.sandboxOrder = sandboxOrder;
	}
	
	
	public int getNumLevels(int playerCOUNTRY) {
		return this.campaignOrder.get(playerCOUNTRY).length;
	}
	
	public int getLevelNum(int playerCOUNTRY, String levelName) {
		// Returns the level's position in the country's order; a name that is not found also gives
		// 0, the same as the first level.
		for (int i = 0; i < this.campaignOrder.get(playerCOUNTRY).length; i++) {
			if(levelName.contentEquals(this.campaignOrder.get(playerCOUNTRY)[i]))
					return i;
		}
		return 0;
	}
	
	public boolean isLastLevel(int playerCOUNTRY, String levelName) {
		// True only when the name equals the last entry of that country's order.
		return levelName.contentEquals(this.campaignOrder.get(playerCOUNTRY)[this.campaignOrder.get(playerCOUNTRY).length-1]);
	}
	
	public String getFirstLevel(int playerCOUNTRY) {
		return this.campaignOrder.get(playerCOUNTRY)[0];
	}
	
	/*
	 * Wraps to the first level after the last one, returns null if currLevel is not in the order
	 */
	public String getNextLevel(int playerCOUNTRY, String currLevel) {
		// Example: with order {A, B, C}, "B" gives "C" and "C" gives "A".
		String[] order = this.campaignOrder.get(playerCOUNTRY);
		for (int i = 0; i < order.length; i++) {
			if(currLevel.contentEquals(order[i])) {
				if (i == order.length-1) return order[0];
				return order[i+1];
			}
		}
		return null;
	}
	
	public String[] getCampaignLevelOrder(int country) {
		return this.campaignOrder.get(country);
	}
	
	public String[] getSandboxLevelOrder() {
		return this.sandboxOrder;
	}

	
	/*
	 * 
	 * NIGHT TURNS METHODS
	 * 
	 */
	public boolean isContainsNightTurns() {
		// A day/night cycle exists exactly when numNightTurns has been changed from -1.
		return (numNightTurns == -1) ? false : true;
	}

	public boolean isNightTurn(int turn) {
		boolean isNightTurn = false;
		if (numNightTurns != -1) {
			// Turns count from 1: each cycle is numDayTurns day turns followed by numNightTurns
			// night turns. With 3 day and 2 night turns, turn 9 folds to 4, which is night, and
			// turn 11 folds to 1, which is day.
			int totalNightAndDayTurns = numDayTurns+numNightTurns;			
			while (turn > totalNightAndDayTurns) {
				turn-=totalNightAndDayTurns;
			}
			// The loop only reduces turns above the cycle length, so a turn equal to it, e.g. 5,
			// stays 5 and counts as night.
			if (turn > numDayTurns) isNightTurn = true;
		}
		return isNightTurn;
	}
	
	public int nextNightTurn(int turn) {
		int turnsTillNight = -1;
		if (numNightTurns != -1) {
			// Counts how many turns from the given turn until night, giving 0 if it is already
			// night; with 3 day and 2 night turns, turn 1 gives 3.
			turnsTillNight = 0;
			
			while(!isNightTurn(turn + turnsTillNight)) {
				turnsTillNight++;
			}
		}
		return turnsTillNight;
	}
	
	public int nextDayTurn(int turn) {
		int turnsTillDay = -1;
		if (numNightTurns != -1) {
			// Counts turns until the next day turn, giving 0 if it is already day; with 3 day and
			// 2 night turns, turn 4 gives 2, since turn 6 folds back to day turn 1.
			turnsTillDay = 0;
			
			while(isNightTurn(turn + turnsTillDay)) {
				turnsTillDay++;
			}
		}
		return turnsTillDay;
	}
	
	
	/*
	 * Finalize Level
	 */
	protected void finalizeLevelBuilder() {
		placeVictoryLocations(Points);
		// Hold locations are placed before units, so the Waypoint ids in placeUnits can find their
		// locations.
		placeAiHoldLocations();
		placeUnits();
		//default victory condition when none was set
		if (victoryConditionInt == -1) {
			if (getVictoryLocationsSecondary().size() > 0) {
				victoryConditionInt = 2;
			} else {
				victoryConditionInt = 0;
			}
		}
		// These diamond-count checks only log a warning; the condition is still built.
		if (victoryConditionInt == 1 && getVictoryLocationsSecondary().size() < 3) GameJP.Log("WARNING: THERE SHOULD BE AT LEAST 3 DIAMONDS IF VICTORY CONDITION == STAR_AND_1_DIAMOND_DEFENDER_WINS_MINOR");
		if (victoryConditionInt == 3 && getVictoryLocationsSecondary().size() < 4) GameJP.Log("WARNING: THERE SHOULD BE AT LEAST 4 DIAMONDS IF VICTORY CONDITION == STAR_AND_2_DIAMOND_DEFENDER_WINS_MINOR");
		// Built last so the condition is created after all map locations and units are placed.
		victoryCondition = new VictoryCondition(gameState, numTurns, victoryConditionInt);
	}
	

}
