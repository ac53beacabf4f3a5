/*
 * Saves and restores a battle level's mid-game state in a libGDX Preferences store chosen by level
 * number, and can wipe that store. saveLevel clears the store and writes the per-level values:
 * turn, total turns, leadership points, victory locations, casualty tiles, trenches, breach tiles
 * and deployment flags. It then writes one record per unit under index-prefixed keys and flushes
 * once at the end. loadLevel reads the same keys back, rebuilds every unit through UnitFactory
 * after emptying the level's unit lists, then restores casualty, trench and breach tiles and
 * victory tracking. The TOTAL_UNITS key marks that a save exists, and most field reads are guarded
 * by contains checks, so a record that lacks a key keeps its default.
 */
package com.brarorio.pixelsoldiers.settings;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Vector2;
import com.brarorio.operational.map.randommap.mapmaker.RandomiseMap;
import com.brarorio.operational.post.PostsBattle;
import com.brarorio.operational.post.SortingOffice;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.ai_new.ahl.AiHoldLocation;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.entities.ReinforcementTiles;
import com.brarorio.pixelsoldiers.entities.breach.BreachTile;
import com.brarorio.pixelsoldiers.entities.trench.TrenchTile;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.state.game.GameState;
import com.brarorio.pixelsoldiers.unit.Unit;
import com.brarorio.pixelsoldiers.unit.UnitFactory;
import com.brarorio.pixelsoldiers.unit.troopship.TroopShipLogic;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.unit.UnitXml;

import java.util.List;

public class SettingsLevelSave {

    /**
     * Keys with no index prefix are written once per level; the others are joined to a record
     * index as "index.KEY", so unit record 3's hit points live under "3.UNIT_HP".
     */
    private static final String TURN_PART_KEY = "COUNTRYS_TURN";
    private static final String TURN_KEY = "TURN";
    private static final String LP_REMAINING_KEY = "LP_REMAINING";
    private static final String LP_PER_TURN_KEY = "LP_PER_TURN";
    private static final String TOTAL_UNITS_KEY = "TOTAL_UNITS";
    private static final String TOTAL_TURNS_KEY = "TOTAL_TURNS";
    private static final String UNIT_MAIN_TYPE_KEY = "UNIT_MAIN_TYPE";
    private static final String UNIT_TYPE_KEY = "UNIT_TYPE";
    private static final String UNIT_COUNTRY_KEY = "UNIT_COUNTRY";
    private static final String UNIT_X_KEY = "UNIT_X";
    private static final String UNIT_Y_KEY = "UNIT_Y";
    private static final String UNIT_ID_KEY = "UNIT_ID";
    private static final String UNIT_OP_ID_KEY = "UNIT_OP_ID";
    private static final String UNIT_OP_ARMY_ID_KEY = "UNIT_OP_ARMY_ID";
    private static final String UNIT_BRIGADE_KEY = "UNIT_BRIGADE_ID";
    private static final String UNIT_DEAD_KEY = "UNIT_DEAD";
    private static final String UNIT_SENTRY_KEY = "UNIT_SENTRY";
    private static final String UNIT_WITHDREW_KEY = "UNIT_WITHDREW";
    private static final String UNIT_ROUTED_AT_START_OF_TURN_KEY = "UNIT_ROUTED_AT_START_OF_TURN";
    private static final String UNIT_MORALE_STATE_KEY = "UNIT_MORALE_STATE";
    private static final String UNIT_INSPIRED_KEY = "UNIT_INSPIRED";
    private static final String UNIT_DISORDERED_KEY = "UNIT_DISORDERED";
    private static final String UNIT_REINFORCEMENTS_KEY = "UNIT_REINFORCEMENTS";
    private static final String UNIT_TURN_AVAILABLE_KEY = "UNIT_TURN_AVAILABLE";
    private static final String UNIT_REINFORCEMENT_IF_TAKEN_KEY = "UNIT_REINFORCEMENT_IF_TAKEN";
    private static final String UNIT_HP_KEY = "UNIT_HP";
    private static final String UNIT_AIR_LOCATION_KEY = "UNIT_AIR_LOCATION";
    private static final String UNIT_AIR_FUEL_KEY = "UNIT_AIR_FUEL";
    private static final String UNIT_START_HP_KEY = "UNIT_START_HP";
    private static final String UNIT_CASULTIES_KEY = "UNIT_CASULTIES_ID";
    private static final String UNIT_MISSING_KEY = "UNIT_MISSING_ID";
    private static final String UNIT_EDGE_KEY = "UNIT_EDGE_KEY";
    private static final String UNIT_SURRENDERED_KEY = "UNIT_SURRENDERED_ID";
    private static final String UNIT_IS_RECOVERING_KEY = "UNIT_IS_RECOVERING";
    private static final String UNIT_START_TURN_RECOVERING_KEY = "UNIT_START_TURN_RECOVERING";
    private static final String UNIT_TIMES_RECOVERED_KEY = "UNIT_TIMES_RECOVERED";
    private static final String UNIT_TIMES_RALLIED_KEY = "UNIT_TIMES_RALLIED";
    private static final String UNIT_MP_KEY = "UNIT_MP";
    private static final String UNIT_BRIGADE_AXIS_KEY = "UNIT_BRIGADE_X";
    private static final String UNIT_NAME_KEY = "UNIT_NAME";
    private static final String UNIT_DISPLAY_NAME_KEY = "UNIT_DISPLAY_NAME";
    private static final String UNIT_ATTACKS_REMAINING_KEY = "UNIT_ATTACKS_REMAINING";
    private static final String UNIT_CAN_USE_ABILITIES_KEY = "UNIT_CAN_USE_ABILITIES";
    private static final String UNIT_WITHIN_LEADER_COMMAND_KEY = "UNIT_WITHIN_LEADER_COMMAND";
    private static final String UNIT_STATIC_AI_KEY = "UNIT_STATIC_AI";
    private static final String UNIT_AI_HOLD_X_KEY = "UNIT_AI_HOLD_X";
    private static final String UNIT_AI_HOLD_Y_KEY = "UNIT_AI_HOLD_Y";
    private static final String UNIT_TYPE_AFTER_DISEMBARK_TROOPSHIP_KEY = "UNIT_TYPE_AFTER_DISEMBARK_TROOPSHIP";
    private static final String UNIT_NAME_AFTER_DISEMBARK_TROOPSHIP_KEY = "UNIT_NAME_AFTER_DISEMBARK_TROOPSHIP";
    private static final String UNIT_XML_ID_AFTER_DISEMBARK_TROOPSHIP_KEY = "UNIT_XML_ID_AFTER_DISEMBARK_TROOPSHIP";
    private static final String UNIT_XML_ID_KEY = "UNIT_XML_ID";
    private static final String PLAYER_DEPLOYED_KEY = "PLAYER_DEPLOYED";
    private static final String TRENCH_TILE_POS_X_KEY = "TRENCH_TILE_POS_X";
    private static final String TRENCH_TILE_POS_Y_KEY = "TRENCH_TILE_POS_Y";
    private static final String TRENCH_TILE_LEVEL_KEY = "TRENCH_TILE_LEVEL";
    private static final String TOTAL_TRENCH_TILES_KEY = "TOTAL_TRENCH_TILES";
    /**
     * The breach-tile keys are package-visible rather than private, so another class in this
     * package can read the same names; LoadBreachTiles is handed the prefs to read them back.
     */
    static final String BREACH_TILE_POS_X_KEY = "BREACH_TILE_POS_X";
    static final String BREACH_TILE_POS_Y_KEY = "BREACH_TILE_POS_Y";
    static final String BREACH_TILE_LEVEL_KEY = "BREACH_TILE_LEVEL";
    static final String TOTAL_BREACH_TILES_KEY = "TOTAL_BREACH_TILES";

    /**
     * loadLevel sets this to true when it restores a save at any turn other than turn 1; nothing
     * in this class sets it back to false.
     */
    public static boolean BUILD_BRIGADES_FROM_SAVE;

    private static void loadDefaults() {

    }

    /**
     * Clears every key for the level and flushes, so the next loadLevel finds no TOTAL_UNITS key
     * and takes the not-found path.
     */
    public static void destroyLevelSave(int levelNumber) {
        Preferences levelPrefs;
        levelPrefs = PrefsCollection.getLevelPrefs(levelNumber);
        levelPrefs.clear();
        levelPrefs.flush();
    }

    /**
     * Returns false only when an exception escapes the restore. When no save exists it logs and
     * still returns true, leaving the level unchanged except for the random-map step, which runs
     * before the existence check.
     */
    public static boolean loadLevel(GameState state, int levelNumber) {
        try {
            Preferences levelPrefs;
            levelPrefs = PrefsCollection.getLevelPrefs(levelNumber);

            // RANDOM MAPS
            if (RandomiseMap.isRandomiseOpBattleMap(state.gameWorld.level)) {
                // This runs before the TOTAL_UNITS check, so a random map's tile grid is reloaded
                // and its terrain grid rebuilt even when no unit data is stored.
                SettingsLevelSaveTiledGrid.INSTANCE.load(state.gameWorld.tileHelper.tileGrid, levelPrefs, state.gameWorld.mapProcessor);
                state.gameWorld.tileHelper.rebuildTerrainGrid();
            }

            loadDefaults();

            // TOTAL_UNITS is the marker that a save exists; saveLevel always writes it, even as 0
            // for a level with no units.
            if(levelPrefs.contains(TOTAL_UNITS_KEY)) {
                Loggy.Log(8, "Level Save Found");
                // Every country is marked deployed first, then each player with a stored flag is
                // overwritten with it; a player with no stored key stays deployed.
                state.gameWorld.deploymentStatus.setAllCountriesDeployedState(true);

                for (int playerIndex = 0; playerIndex < state.gameWorld.deploymentStatus.getNumPlayers(); playerIndex++) {
                    String key = playerIndex + "." + PLAYER_DEPLOYED_KEY;
                    if (levelPrefs.contains(key)) {
                        state.gameWorld.deploymentStatus.setPlayerDeployed(playerIndex, levelPrefs.getBoolean(key));
                    }
                }

                // The turn has to be restored here, before the reinforcement tiles below read
                // getCurrTurn, so they get the saved turn rather than the starting one.
                if (levelPrefs.contains(TURN_KEY)) {
                    state.gameWorld.getTurnManager().setTurnFromSave(levelPrefs.getInteger(TURN_KEY));
                }
                // saveLevel skips this key in campaign mode, so in campaign the turn manager keeps
                // whatever turn part it already had.
                if (levelPrefs.contains(TURN_PART_KEY)) {
                    state.gameWorld.getTurnManager().setTurnPartFromSave(levelPrefs.getInteger(TURN_PART_KEY));
                }

                if (levelPrefs.contains(TOTAL_TURNS_KEY)) {
                    state.gameWorld.level.getVictoryCondition().setNumTurnsFromSave(levelPrefs.getInteger(TOTAL_TURNS_KEY));
                }

                // Load Leadership Points
                int index = 0;
                // Reads consecutive country indexes and stops at the first gap. saveLevel writes
                // indexes 0 to getNumCountries()-1, so a full save is read with no gaps.
                while (levelPrefs.contains(index + "." + LP_REMAINING_KEY)) {
                    state.gameWorld.leaderShipPoints.setLpRemaining(index, levelPrefs.getInteger(index + "." + LP_REMAINING_KEY));
                    index++;
                }
                index = 0;
                while (levelPrefs.contains(index + "." + LP_PER_TURN_KEY)) {
                    state.gameWorld.leaderShipPoints.setLpPerTurn(index, levelPrefs.getInteger(index + "." + LP_PER_TURN_KEY));
                    index++;
                }

                // The cast assumes every element of getReinforcementTiles is a ReinforcementTiles;
                // any other element throws ClassCastException, and loadLevel then returns false.
                for (int i = 0; i < state.gameWorld.level.getReinforcementTiles().size(); i++) {
                    ((ReinforcementTiles) state.gameWorld.level.getReinforcementTiles().get(i)).setCreatedReinforcementsFromTurnAfterLevelSaveLoad(state.gameWorld.getTurnManager().getCurrTurn());
                }

                state.gameWorld.level.getVictoryLocationCollection().loadVicLocs(levelPrefs);

                // Both unit lists are emptied so the saved units replace the level's existing ones
                // rather than being added to them. units and airUnits below are these same list
                // objects, and the factory appends to them.
                state.gameWorld.level.getUnits().clear();
                state.gameWorld.level.getAirUnits().clear();

                List<Unit> units = state.gameWorld.level.getUnits();
                List<Unit> airUnits = state.gameWorld.level.getAirUnits();

                // UNITS on the MAP

                int totalUnits = 0;
                if (levelPrefs.contains(TOTAL_UNITS_KEY)) {
                    totalUnits = levelPrefs.getInteger(TOTAL_UNITS_KEY);
                }
                // Each record i is rebuilt on its own; every field has a default (0, false or
                // empty) that is used when its key is missing.
                for (int i = 0; i < totalUnits; i++) {
                    int tempMainType = 0;
                    if (levelPrefs.contains(i + "." + UNIT_MAIN_TYPE_KEY)) {
                        tempMainType = levelPrefs.getInteger(i + "." + UNIT_MAIN_TYPE_KEY);
                    }
                    int tempCountry = 0;
                    if (levelPrefs.contains(i + "." + UNIT_COUNTRY_KEY)) {
                        tempCountry = levelPrefs.getInteger(i + "." + UNIT_COUNTRY_KEY);
                    }
                    int tempX = 0;
                    if (levelPrefs.contains(i + "." + UNIT_X_KEY)) {
                        // Positions are stored as floats and truncated to int here, so a saved x
                        // of 12.7 becomes column 12.
                        tempX = (int) levelPrefs.getFloat(i + "." + UNIT_X_KEY);
                    }
                    int tempY = 0;
                    if (levelPrefs.contains(i + "." + UNIT_Y_KEY)) {
                        tempY = (int) levelPrefs.getFloat(i + "." + UNIT_Y_KEY);
                    }
                    boolean tempDead = false;
                    if (levelPrefs.contains(i + "." + UNIT_DEAD_KEY)) {
                        tempDead = levelPrefs.getBoolean(i + "." + UNIT_DEAD_KEY);
                    }

                    //Safety check if unit is out of bounds - killing off
                    if (!state.gameWorld.tileHelper.isInBounds(tempX, tempY)) {
                        // Records outside the map are loaded as dead rather than dropped, so
                        // record indexes and counts stay the same. Main type 5 records, which go
                        // into the air-unit list, are exempt from this.
                        if (tempMainType != 5) {
                            tempDead = true;
                        }
                    }

                    // An XML id of -1 means the record has none. Name and type then come from the
                    // UNIT_TYPE and UNIT_NAME keys, and an id is looked up from name, type and
                    // country, so setXmlIdFromSaveFile below still receives an id.
                    int tempXmlId = levelPrefs.getInteger(i + "." + UNIT_XML_ID_KEY,-1);
                    UnitXml unitXml = UnitXml.getUnitXmlFromXmlId(tempXmlId);
                    String tempUnitName = "";
                    int tempType = 0;

                    if (tempXmlId != -1) {
                        tempUnitName = unitXml.unitName;
                        tempType = unitXml.unitTypeInt;
                    } else {
                        if (levelPrefs.contains(i + "." + UNIT_TYPE_KEY)) {
                            tempType = levelPrefs.getInteger(i + "." + UNIT_TYPE_KEY);
                        }
                        if (levelPrefs.contains(i + "." + UNIT_NAME_KEY)) {
                            tempUnitName = levelPrefs.getString(i + "." + UNIT_NAME_KEY);
                        }
                        tempXmlId = UnitXml.getUnitXmlIdFromNameAndTypeAndCountry(tempUnitName, tempType, tempCountry);
                    }

                    int tempTypeAfterDisembarkingTroopShip = 0;
                    String tempUnitNameAfterDisembarkingTroopship = "";

                    // Main type 4 records carry a second identity, and the unit is created from
                    // it; that identity is resolved in the same order as the main one, XML id
                    // first, then stored name and type.
                    if (tempMainType == 4) {
                        int tempXmlIdAfterDisembarkTroopship = levelPrefs.getInteger(i + "." + UNIT_XML_ID_AFTER_DISEMBARK_TROOPSHIP_KEY,-1);
                        UnitXml unitXmlAfterDisembarkingTroopship = UnitXml.getUnitXmlFromXmlId(tempXmlIdAfterDisembarkTroopship);

                        if (tempXmlIdAfterDisembarkTroopship != -1) {
                            tempTypeAfterDisembarkingTroopShip = unitXmlAfterDisembarkingTroopship.unitTypeInt;
                            tempUnitNameAfterDisembarkingTroopship = unitXmlAfterDisembarkingTroopship.unitName;
                        } else {
                            if (levelPrefs.contains(i + "." + UNIT_TYPE_AFTER_DISEMBARK_TROOPSHIP_KEY)) {
                                tempTypeAfterDisembarkingTroopShip = levelPrefs.getInteger(i + "." + UNIT_TYPE_AFTER_DISEMBARK_TROOPSHIP_KEY);
                            }
                            if (levelPrefs.contains(i + "." + UNIT_NAME_AFTER_DISEMBARK_TROOPSHIP_KEY)) {
                                tempUnitNameAfterDisembarkingTroopship = levelPrefs.getString(i + "." + UNIT_NAME_AFTER_DISEMBARK_TROOPSHIP_KEY);
                            }
                        }
                    }

                    final int scale = state.gameWorld.level.getScale();

                    Unit unit;

                    // The main type decides only the factory input and the target list: 4 uses the
                    // after-disembark identity, 5 goes into airUnits, and any other value goes
                    // into the ground list with its own name and type.
                    if (tempMainType == 4) {
                        unit = UnitFactory.createUnit(scale, tempUnitNameAfterDisembarkingTroopship, tempTypeAfterDisembarkingTroopShip, tempX, tempY, tempCountry);
                        UnitFactory.addNewUnitToLevel(unit,units);
                    } else if (tempMainType == 5) {
                        unit = UnitFactory.createUnit(scale, tempUnitName , tempType, tempX, tempY, tempCountry);
                        UnitFactory.addNewUnitToLevel(unit,airUnits);
                    } else {
                        unit = UnitFactory.createUnit(scale, tempUnitName , tempType, tempX, tempY, tempCountry);
                        UnitFactory.addNewUnitToLevel(unit,units);
                    }

                    // The id set here is the one resolved for the main identity, even for main
                    // type 4, whose unit was built from the after-disembark identity.
                    unit.setXmlIdFromSaveFile(tempXmlId);

                    if (levelPrefs.contains(i + "." + UNIT_ID_KEY)) {
                        unit.setIdFromSaveFile(levelPrefs.getInteger(i + "." + UNIT_ID_KEY));
                    }
                    if (levelPrefs.contains(i + "." + UNIT_OP_ID_KEY)) {
                        unit.setOpId(levelPrefs.getInteger(i + "." + UNIT_OP_ID_KEY));
                    }
                    if (levelPrefs.contains(i + "." + UNIT_OP_ARMY_ID_KEY)) {
                        unit.setOpArmyId(levelPrefs.getInteger(i + "." + UNIT_OP_ARMY_ID_KEY));
                    }

                    // Dead state is applied after creation, and it includes the out-of-bounds
                    // override made above.
                    unit.setDeadFromSaveFile(tempDead);

                    if (levelPrefs.contains(i + "." + UNIT_MORALE_STATE_KEY)) {
                        unit.unitMorale.setMoraleStateFromSaveFile(levelPrefs.getInteger(i + "." + UNIT_MORALE_STATE_KEY));
                    }
                    // UPDATING OLD MORALE SAVE GAMES
                    if (levelPrefs.contains(i + "." + UNIT_DISORDERED_KEY)){
                        // This runs after the morale state is set, so a record whose legacy
                        // disordered flag is true ends with morale state 1 whatever
                        // UNIT_MORALE_STATE held; saveUnits never writes this key.
                        if (levelPrefs.getBoolean(i + "." + UNIT_DISORDERED_KEY)){
                            unit.unitMorale.setMoraleStateFromSaveFile(1);
                        }
                    }
                    if (levelPrefs.contains(i + "." + UNIT_SENTRY_KEY)) {
                        unit.setSentry(levelPrefs.getBoolean(i + "." + UNIT_SENTRY_KEY));
                    }
                    if (levelPrefs.contains(i + "." + UNIT_WITHDREW_KEY)) {
                        unit.setWithdrewFromSave(levelPrefs.getBoolean(i + "." + UNIT_WITHDREW_KEY));
                    }
                    if (levelPrefs.contains(i + "." + UNIT_ROUTED_AT_START_OF_TURN_KEY)) {
                        unit.setRoutedAtStartOfTurn(levelPrefs.getBoolean(i + "." + UNIT_ROUTED_AT_START_OF_TURN_KEY));
                    }
                    if (levelPrefs.contains(i + "." + UNIT_REINFORCEMENTS_KEY)) {
                        unit.setReinforcementsFromSaveFile(levelPrefs.getBoolean(i + "." + UNIT_REINFORCEMENTS_KEY));
                    }
                    if (levelPrefs.contains(i + "." + UNIT_TURN_AVAILABLE_KEY)) {
                        unit.setTurnAvailableFromSaveFile(levelPrefs.getInteger(i + "." + UNIT_TURN_AVAILABLE_KEY));
                    }
                    if (levelPrefs.contains(i + "." + UNIT_REINFORCEMENT_IF_TAKEN_KEY)) {
                        unit.setReinforcementIfTakenFromSaveFile(levelPrefs.getString(i + "." + UNIT_REINFORCEMENT_IF_TAKEN_KEY));
                    }

                    if (levelPrefs.contains(i + "." + UNIT_HP_KEY)) {
                        unit.setHpFromSaveFile(levelPrefs.getInteger(i + "." + UNIT_HP_KEY));
                    }
                    if (levelPrefs.contains(i + "." + UNIT_AIR_LOCATION_KEY)) {
                        unit.setAirLocation(levelPrefs.getInteger(i + "." + UNIT_AIR_LOCATION_KEY));
                    }
                    if (levelPrefs.contains(i + "." + UNIT_AIR_FUEL_KEY)) {
                        unit.setFuel(levelPrefs.getInteger(i + "." + UNIT_AIR_FUEL_KEY));
                    }
                    if (levelPrefs.contains(i + "." + UNIT_START_HP_KEY)) {
                        unit.setStartHpFromSaveFile(levelPrefs.getInteger(i + "." + UNIT_START_HP_KEY));
                    }

                    if (levelPrefs.contains(i + "." + UNIT_CASULTIES_KEY)) {
                        unit.unitCasualtyStats.setCasultiesFromSaveFile(levelPrefs.getInteger(i + "." + UNIT_CASULTIES_KEY));
                    }
                    if (levelPrefs.contains(i + "." + UNIT_MISSING_KEY)) {
                        unit.unitCasualtyStats.setMissingFromSaveFile(levelPrefs.getInteger(i + "." + UNIT_MISSING_KEY));
                    }
                    if (levelPrefs.contains(i + "." + UNIT_SURRENDERED_KEY)) {
                        unit.unitCasualtyStats.setSurrenderedFromSaveFile(levelPrefs.getInteger(i + "." + UNIT_SURRENDERED_KEY));
                    }

                    if (levelPrefs.contains(i + "." + UNIT_EDGE_KEY)) {
                        unit.setEdgeFromSaveFile(levelPrefs.getInteger(i + "." + UNIT_EDGE_KEY));
                    } else {
                        // Old Save games - just guess it from country
                        unit.setEdgeFromSaveFile(state.gameWorld.level.getEdge(unit.getCountry()));
                    }

                    // Facing reads and writes its own keys for record i. saveUnits calls the
                    // matching save with the same index, so the two sides must agree on those key
                    // names.
                    unit.getFacing().load(levelPrefs, i);

                    if (levelPrefs.contains(i + "." + UNIT_IS_RECOVERING_KEY)) {
                        // Only the recovering flag's key is checked; the start turn and recovery
                        // count are read without a guard, and libGDX getInteger returns 0 for a
                        // missing key.
                        unit.setRecoveringFromSaveFile(levelPrefs.getBoolean(i + "." + UNIT_IS_RECOVERING_KEY), levelPrefs.getInteger(i + "." + UNIT_START_TURN_RECOVERING_KEY), levelPrefs.getInteger(i + "." + UNIT_TIMES_RECOVERED_KEY));
                    }
                    // The saved MP is held in tempMp because it is applied twice: here, and again
                    // after the sea conversion at the end of the record, so the loaded value is
                    // the one that remains. With no MP key, tempMp stays 0 and the final setMp
                    // still applies that 0.
                    int tempMp = 0;
                    if (levelPrefs.contains(i + "." + UNIT_MP_KEY)) {
                        tempMp = levelPrefs.getInteger(i + "." + UNIT_MP_KEY);
                        unit.setMp(tempMp);
                    }
                    if (levelPrefs.contains(i + "." + UNIT_DISPLAY_NAME_KEY)) {
                        unit.setDisplayName(levelPrefs.getString(i + "." + UNIT_DISPLAY_NAME_KEY));
                    }

                    if (levelPrefs.contains(i + "." + UNIT_TIMES_RALLIED_KEY)) {
                        unit.setRallyTimesFromSaveFile(levelPrefs.getInteger(i + "." + UNIT_TIMES_RALLIED_KEY));
                    }

                    if (levelPrefs.contains(i + "." + UNIT_ATTACKS_REMAINING_KEY)) {
                        unit.setAttacksPerTurnRemaining(levelPrefs.getInteger(i + "." + UNIT_ATTACKS_REMAINING_KEY));
                    }
                    if (levelPrefs.contains(i + "." + UNIT_CAN_USE_ABILITIES_KEY)) {
                        unit.setCanUseAbilities(levelPrefs.getBoolean(i + "." + UNIT_CAN_USE_ABILITIES_KEY));
                    }
                    if (levelPrefs.contains(i + "." + UNIT_WITHIN_LEADER_COMMAND_KEY)) {
                        unit.setWithinLeaderControl(levelPrefs.getBoolean(i + "." + UNIT_WITHIN_LEADER_COMMAND_KEY));
                    }
                    if (levelPrefs.contains(i + "." + UNIT_STATIC_AI_KEY)) {
                        unit.setStaticAi(levelPrefs.getBoolean(i + "." + UNIT_STATIC_AI_KEY));
                    }
                    if (levelPrefs.contains(i + "." + UNIT_AI_HOLD_X_KEY)) {
                        // An X of -1 means no hold location. saveUnits writes these keys only for
                        // units that have one, so such a record usually lacks the key altogether.
                        if (levelPrefs.getFloat(i + "." + UNIT_AI_HOLD_X_KEY) != -1) {
                            float ahlX = levelPrefs.getFloat(i + "." + UNIT_AI_HOLD_X_KEY);
                            float ahlY = levelPrefs.getFloat(i + "." + UNIT_AI_HOLD_Y_KEY);

                            List<AiHoldLocation> ahlCollection = state.gameWorld.level.getAiHoldLocationsAll();
                            // A hold location matches on exact float equality of position and on
                            // an owner equal to the unit's country. The loop does not break, so
                            // with several matches the last one is set, and with none the unit
                            // gets no hold location.
                            for (int j=0; j<ahlCollection.size();j++){
                                AiHoldLocation ahl = ahlCollection.get(j);
                                if (ahl.getPos().x == ahlX && ahl.getPos().y == ahlY && ahl.getOwner() == unit.getCountry()) {
                                    unit.lieutenant.setAiHoldLocationFromSaveFile(ahl);
                                }
                            }
                        }
                    }

                    // Runs after every field is set, so the conversion sees the restored position
                    // and state; the next line then reapplies the saved MP over whatever the
                    // conversion left.
                    TroopShipLogic.convertToTroopshipIfUnitOnSea(unit, state.gameWorld);

                    unit.setMp(tempMp);
                }
                if (state.gameWorld.getTurnManager().getCurrTurn() != 1) {
                    BUILD_BRIGADES_FROM_SAVE = true;
                }

                // Casualty tiles are loaded only after the loop above has filled the unit
                // collection, which is passed to them.
                state.gameWorld.casualtyTileCollection.loadFromPrefs(levelPrefs,state.gameWorld.level.unitCollection);

                // TRENCHES -------------------------------------------------------------------------

                state.gameWorld.trenchTileCollection.clear();
                // A trench record with missing keys defaults to level 0 at position (0,0);
                // position is read as floats, the type saveLevel writes.
                int numTrenchTiles = 0;
                if (levelPrefs.contains(TOTAL_TRENCH_TILES_KEY)) {
                    numTrenchTiles = levelPrefs.getInteger(TOTAL_TRENCH_TILES_KEY);
                }
                for (int i = 0; i < numTrenchTiles; i++) {
                    Vector2 trenchPos = new Vector2();
                    int level = 0;
                    if (levelPrefs.contains(i + "." + TRENCH_TILE_LEVEL_KEY)) {
                        level = levelPrefs.getInteger(i + "." + TRENCH_TILE_LEVEL_KEY);
                    }
                    if (levelPrefs.contains(i + "." + TRENCH_TILE_POS_X_KEY)) {
                        trenchPos.x = levelPrefs.getFloat(i + "." + TRENCH_TILE_POS_X_KEY);
                    }
                    if (levelPrefs.contains(i + "." + TRENCH_TILE_POS_Y_KEY)) {
                        trenchPos.y = levelPrefs.getFloat(i + "." + TRENCH_TILE_POS_Y_KEY);
                    }
                    TrenchTile trenchTile = new TrenchTile(new PointJP(trenchPos), level);
                    state.gameWorld.trenchTileCollection.add(trenchTile);
                }

                // BREACH TILES
                new LoadBreachTiles(state).load(levelPrefs);

                // Victory-condition tracking is restored after units and tiles are in place.
                state.gameWorld.level.loadVictoryConditionTracking(levelPrefs);
            } else {
                Loggy.Log(8, "SETTINGS (Level) NOT FOUND");
            }
        } catch (Exception e) {
            // Any exception is reduced to a false return. Changes made before the failure, such as
            // emptied unit lists, stay in place.
            return false;
        }
        return true;
    }

    /**
     * Writes the level's whole battle state and flushes once at the end. When the debug
     * no-level-save flag is on, it returns at once and the earlier save is left as it was.
     */
    public static void saveLevel(GameState state, int levelNumber) {
        if (GameJP.getDebugJP().isNoLevelSave()) {
            return;
        }

        try {
            Preferences levelPrefs;

            // The MidLevelSaveStarted post is sent before any key is cleared or written.
            SortingOffice.getInstance().sendPost(new PostsBattle.MidLevelSaveStarted());

            levelPrefs = PrefsCollection.getLevelPrefs(levelNumber);
            // Clearing first removes stale keys. A unit that had a hold location at the last save
            // but has none now would otherwise keep its old UNIT_AI_HOLD keys, because saveUnits
            // writes them only when a location exists.
            levelPrefs.clear();

            // RANDOM MAPS
            if (RandomiseMap.isRandomiseOpBattleMap(state.gameWorld.level)) {
                SettingsLevelSaveTiledGrid.INSTANCE.save(state.gameWorld.tileHelper.tileGrid, levelPrefs, state.gameWorld.mapProcessor);
            }

            // Ground and air units share one range of record indexes, so the total is the sum of
            // both list sizes.
            levelPrefs.putInteger(TOTAL_UNITS_KEY, state.gameWorld.level.getUnits().size() + state.gameWorld.level.getAirUnits().size());
            levelPrefs.putInteger(TOTAL_TURNS_KEY, state.gameWorld.level.getVictoryCondition().getNumTurns());
            levelPrefs.putInteger(TURN_KEY, state.gameWorld.getTurnManager().getCurrTurn());

            // One entry per country index; loadLevel reads them back until the first missing
            // index.
            for (int i = 0; i < CountryXml.getNumCountries(); i++) {
                levelPrefs.putInteger(i + "." + LP_REMAINING_KEY, state.gameWorld.leaderShipPoints.getLpRemaining(i));
                levelPrefs.putInteger(i + "." + LP_PER_TURN_KEY, state.gameWorld.leaderShipPoints.getLpPerTurn(i));
            }

            state.gameWorld.level.getVictoryLocationCollection().saveVicLocs(levelPrefs);

            // The turn part is not saved in campaign mode
            if (!GameMode.getInstance().isCampaign()) {
                levelPrefs.putInteger(TURN_PART_KEY, state.gameWorld.getTurnManager().getCurrTurnPart());
            }

            // Casualty tiles write their own keys into the same store; loadLevel reads them back
            // only after units are rebuilt.
            state.gameWorld.casualtyTileCollection.saveToPrefs(levelPrefs);

            //TRENCH TILES
            int totalTrenches = state.gameWorld.trenchTileCollection.size();
            // Trench level is stored as an integer and trench position as floats.
            levelPrefs.putInteger(TOTAL_TRENCH_TILES_KEY, totalTrenches);

            for (int i = 0; i < totalTrenches; i++) {

                TrenchTile trenchTile = state.gameWorld.trenchTileCollection.get(i);
                levelPrefs.putInteger(i + "." + TRENCH_TILE_LEVEL_KEY, trenchTile.getLevel());
                levelPrefs.putFloat(i + "." + TRENCH_TILE_POS_X_KEY, trenchTile.getTile().x);
                levelPrefs.putFloat(i + "." + TRENCH_TILE_POS_Y_KEY, trenchTile.getTile().y);
            }

            // BREACH TILES
            int totalBreaches = state.gameWorld.breachTiles.size();
            // Breach tiles use the opposite types to trenches, level as a float and position as
            // integers; whatever reads them back must use the same types.
            levelPrefs.putInteger(TOTAL_BREACH_TILES_KEY, totalBreaches);

            for (int i = 0; i < totalBreaches; i++) {

                BreachTile breachTile = state.gameWorld.breachTiles.get(i);
                levelPrefs.putFloat(i + "." + BREACH_TILE_LEVEL_KEY, breachTile.getLevel());
                levelPrefs.putInteger(i + "." + BREACH_TILE_POS_X_KEY, breachTile.getTile().x);
                levelPrefs.putInteger(i + "." + BREACH_TILE_POS_Y_KEY, breachTile.getTile().y);
            }

            // One deployment flag per player; on load, a player with no stored flag is treated as
            // deployed.
            for (int playerIndex = 0; playerIndex < state.gameWorld.deploymentStatus.getNumPlayers(); playerIndex++) {
                String key = playerIndex + "." + PLAYER_DEPLOYED_KEY;
                levelPrefs.putBoolean(key, state.gameWorld.deploymentStatus.isPlayerDeployed(playerIndex));
            }

            //SAVE UNITS
            int i = 0;
            // Ground units take records 0 to n-1 and air units continue from n: with 12 ground and
            // 3 air units, the air records are 12, 13 and 14, matching a TOTAL_UNITS of 15. On
            // load, the list a record returns to depends on its main type, not its index.
            saveUnits(state.gameWorld.level.getUnits(), levelPrefs,i);
            saveUnits(state.gameWorld.level.getAirUnits(), levelPrefs, state.gameWorld.level.getUnits().size());

            state.gameWorld.level.saveVictoryConditionTracking(levelPrefs);

            // Nothing reaches the backing store until this flush. An error earlier in the method
            // is caught below and logged, and the flush is skipped.
            levelPrefs.flush();
            Loggy.Log(13, "SettingsLevelSave.saveLevel");
        } catch (Throwable t) {
            Loggy.Log(0, "****SETTINGS LEVEL SAVE ERROR IN: saveLevel()****");
        }
    }

    /**
     * Writes one record per unit starting at index i: unit k of the list goes to record i+k, and
     * n-i turns the record number back into the list position.
     */
    private static void saveUnits(List<Unit> units, Preferences levelPrefs, int i) {
        for (int n = i; n < units.size() + i; n++) {
            Unit unit = units.get(n-i);

            // Stores the values from getMainTypeOriginal and getXmlIdOriginal; loadLevel creates
            // the unit from these and then runs convertToTroopshipIfUnitOnSea on it again.
            levelPrefs.putInteger(n + "." + UNIT_MAIN_TYPE_KEY, unit.getMainTypeOriginal());
            levelPrefs.putInteger(n + "." + UNIT_XML_ID_KEY, unit.getXmlIdOriginal());

            levelPrefs.putInteger(n + "." + UNIT_ID_KEY, unit.getId());
            levelPrefs.putInteger(n + "." + UNIT_OP_ID_KEY, unit.getOpId());
            levelPrefs.putInteger(n + "." + UNIT_OP_ARMY_ID_KEY, unit.getOpArmyId());

            // Position is written as floats; loadLevel truncates it to int.
            levelPrefs.putFloat(n + "." + UNIT_X_KEY, unit.getPosition().x);
            levelPrefs.putFloat(n + "." + UNIT_Y_KEY, unit.getPosition().y);
            levelPrefs.putInteger(n + "." + UNIT_COUNTRY_KEY, unit.getCountry());
            levelPrefs.putBoolean(n + "." + UNIT_DEAD_KEY, unit.isDead());
            levelPrefs.putBoolean(n + "." + UNIT_SENTRY_KEY, unit.getSentry());
            levelPrefs.putBoolean(n + "." + UNIT_WITHDREW_KEY, unit.isWithdrew());
            levelPrefs.putBoolean(n + "." + UNIT_ROUTED_AT_START_OF_TURN_KEY, unit.isRoutedAtStartOfTurn());
            levelPrefs.putInteger(n + "." + UNIT_MORALE_STATE_KEY, unit.unitMorale.getState());
            levelPrefs.putBoolean(n + "." + UNIT_REINFORCEMENTS_KEY, unit.isReinforcements());
            levelPrefs.putInteger(n + "." + UNIT_TURN_AVAILABLE_KEY, unit.getReinforcementTurn());
            // Written on every save; loadLevel passes it back through
            // setReinforcementIfTakenFromSaveFile.
            levelPrefs.putString(n + "." + UNIT_REINFORCEMENT_IF_TAKEN_KEY, unit.getReinforcementIfTaken());
            levelPrefs.putInteger(n + "." + UNIT_HP_KEY, unit.getHp());
            levelPrefs.putInteger(n + "." + UNIT_AIR_LOCATION_KEY, unit.getAirLocation());
            levelPrefs.putInteger(n + "." + UNIT_AIR_FUEL_KEY, unit.getFuel());
            levelPrefs.putInteger(n + "." + UNIT_START_HP_KEY, unit.getStartHp());
            levelPrefs.putInteger(n + "." + UNIT_CASULTIES_KEY, unit.unitCasualtyStats.getCasualties());
            levelPrefs.putInteger(n + "." + UNIT_MISSING_KEY, unit.unitCasualtyStats.getMissing());

            levelPrefs.putInteger(n + "." + UNIT_EDGE_KEY, unit.getEdge());

            levelPrefs.putInteger(n + "." + UNIT_SURRENDERED_KEY, unit.unitCasualtyStats.getSurrendered());

            unit.getFacing().save(levelPrefs, n);

            // The recovery start turn and count are written for every unit, recovering or not,
            // which is what lets loadLevel read them without a guard once the recovering key
            // exists.
            levelPrefs.putBoolean(n + "." + UNIT_IS_RECOVERING_KEY, unit.isRecovering());
            levelPrefs.putInteger(n + "." + UNIT_START_TURN_RECOVERING_KEY, unit.getRecoverStartTurn());
            levelPrefs.putInteger(n + "." + UNIT_TIMES_RECOVERED_KEY, unit.getRecoverTimes());
            levelPrefs.putInteger(n + "." + UNIT_TIMES_RALLIED_KEY, unit.getRalliedTimes());
            levelPrefs.putInteger(n + "." + UNIT_MP_KEY, unit.getMp());
            levelPrefs.putString(n + "." + UNIT_DISPLAY_NAME_KEY, unit.getDisplayName());
            levelPrefs.putInteger(n + "." + UNIT_ATTACKS_REMAINING_KEY, unit.getAttacksPerTurnRemaining());
            levelPrefs.putBoolean(n + "." + UNIT_CAN_USE_ABILITIES_KEY, unit.isAbilitiesAvailableThisTurn());
            levelPrefs.putBoolean(n + "." + UNIT_WITHIN_LEADER_COMMAND_KEY, unit.isWithinLeaderControl());
            levelPrefs.putBoolean(n + "." + UNIT_STATIC_AI_KEY, unit.isStaticAi());

            // Hold-location keys are written only when the unit has one; when they are missing,
            // loadLevel skips the hold-location lookup.
            if (unit.lieutenant.isHasAhl()) {
                levelPrefs.putFloat(n + "." + UNIT_AI_HOLD_X_KEY, unit.lieutenant.getAhlPositionX());
                levelPrefs.putFloat(n + "." + UNIT_AI_HOLD_Y_KEY, unit.lieutenant.getAhlPositionY());
            }
        }
    }
}
