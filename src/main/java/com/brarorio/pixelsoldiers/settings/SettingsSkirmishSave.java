/*
 * Holds one skirmish save in static fields and moves it to and from a libGDX Preferences store.
 * The store depends on the current game mode: one sandbox store, or an operational or campaign
 * store for each player country. loadSkirmish first resets every field to defaults, then
 * overwrites each field whose key is present. saveSkirmish clears the store, writes every field
 * (the op tile writes its own keys), then flushes. All state is static and shared, so each load or
 * reset replaces what the previous skirmish left behind.
 */
package com.brarorio.pixelsoldiers.settings;

import com.badlogic.gdx.Preferences;
import com.brarorio.operational.turn.Seasons;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.datatypes.point.PointJP;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.level.order.CampaignOrder;
import com.brarorio.pixelsoldiers.settings.sandboxid.SandboxUnit;
import com.brarorio.pixelsoldiers.settings.sandboxid.save.SandboxIdSave;
import com.brarorio.pixelsoldiers.tiles.OpToGameStateTile;

import java.util.ArrayList;

public class SettingsSkirmishSave {
    private static final String COUNTRYS_TURN_KEY = "countryTurn";
    private static final String TIME_LAST_PLAYED_KEY = "timeLastPlayed";
    private static final String DIFFICULTY_KEY = "difficulty";
    private static final String IN_GAME_TRENCHING_ENABLED_KEY = "InGameTrenchingEnabled";
    private static final String LEVEL_SCALE_KEY = "level_scale";
    private static final String SEASON_KEY = "season";
    private static final String IS_OP_TILE_CHECK_OUT_MODE_KEY = "is_op_tile_check_out_mode";
    private static final String RANDOMISE_KEY = "randomise";
    private static final String WORLD_MAP_SIZE_WIDTH_KEY = "world_map_size_width";
    private static final String WORLD_MAP_SIZE_HEIGHT_KEY = "world_map_size_height";
    private static final String ATTACKER_MAIN_ARMY_ID_KEY = "attacker_main_army_id";
    private static final String DEFENDER_MAIN_ARMY_ID_KEY = "defender_main_army_id";
    private static final String OP_ATTACKER_COUNTRY_KEY = "op_attacker_country";
    private static final String TWO_PLAYERS_KEY = "twoPlayers";
    private static final String LEVEL_KEY = "level";
    private static final String IS_MID_LEVEL_SAVE_KEY = "isMidLevelSave";
    private static final String PLAYER_COUNTRY_KEY = "playerCountry";
    private static final String PLAYER_2_COUNTRY_KEY = "playerCountry_2";
    private static final String PLAYERS_SWITCHED_KEY = "playersSwitched";
    private static final String SKIRMISH_COMPLETED_KEY = "skirmishCompleted";

    public static final int PLAYER_COUNTRY_NOT_SET = -1;

    public static long timeLastPlayed; //time stamp
    public static PointJP worldMapPosition;
    public static PointJP worldMapSize;
    public static Seasons season;
    public static int difficulty;
    public static int levelScale;
    public static boolean isInGameTrenchingEnabled;
    public static boolean isOpTileCheckOutMode;
    public static boolean randomiseMap;
    public static int attackerMainArmyId;
    public static int defenderMainArmyId;
    public static int opAttackerCountry;
    public static boolean playersSwitched;
    public static boolean twoPlayers;
    public static String levelName;
    public static boolean isMidLevelSave;
    public static boolean skirmishCompleted; // (Campaign) mark a level as completed, rather than just a mid level save

    public static int playerCountry;
    public static int playerCountry_2;

    /**
     * Saved and loaded through its own saveToPrefs/loadFromPrefs in the same Preferences store, so
     * its keys share one namespace with the keys above.
     */
    public static OpToGameStateTile tileOp;


    private static final String SKIRMISH_SAVE_STRING = "SkirmishSave";
    private static final String SANDBOX_SAVE_STRING = "SandboxSave";
    private static final String SANDBOX_UNIT_ID_SAVE_STRING = "SandboxUnitIDSave";

    private static final String world_Map_Position_X_KEY = "world_Map_Position_X";
    private static final String world_Map_Position_Y_KEY = "world_Map_Position_Y";
    /**
     * Sets every static field, so nothing from an earlier skirmish survives a reset.
     */
    private static void loadDefaults() {

        // Runs before playerCountry is reset to 0 below, so the first level is picked for whatever
        // country the field held when this was called.
        levelName = new CampaignOrder().getFirstLevel(CampaignActive.getCampaign(), playerCountry);

        timeLastPlayed = 999;
        difficulty = 1;
        isInGameTrenchingEnabled = true;
        levelScale = 0;
        season = Seasons.SUMMER;
        isOpTileCheckOutMode = false;
        randomiseMap = false;

        // (-1, -1) marks no world map position; it is saved and restored unchanged.
        worldMapPosition = new PointJP(-1, -1);
        worldMapSize = new PointJP(1, 1);

        attackerMainArmyId = -1;
        defenderMainArmyId = -1;
        opAttackerCountry = -1;

        tileOp = new OpToGameStateTile();

        isMidLevelSave = false;

        skirmishCompleted = false;

        twoPlayers = false;
        playerCountry = 0;
        playerCountry_2 = 1;
        playersSwitched = false;

    }

    /**
     * Only resets the in-memory fields; the stored save stays until saveSkirmish or
     * killSavedCampaignSkirmish overwrites or clears it.
     */
    public static void newGameReset() {
        loadDefaults();
    }

    public static boolean loadOperationalBattle(int playerCountryNumber) { // request player country number
        return loadSkirmish(playerCountryNumber);
    }

    /**
     * In sandbox mode the store lookup ignores the country, so 0 only affects which first level is
     * picked.
     */
    public static boolean loadSandbox() {
        return loadSkirmish(0);
    }

    /**
     * Returns false when no save exists, leaving the fields at defaults with the first level for
     * playerCountryParam; returns true after overriding whatever keys are present.
     */
    public static boolean loadSkirmish(int playerCountryParam) {
        Preferences pref = getSkirmishPrefsFromGameMode(playerCountryParam);

        loadDefaults(); // sets defaults then overrides with values from settings
        // Replaces the level loadDefaults chose from the old playerCountry value with the first
        // level for the requested country.
        levelName = new CampaignOrder().getFirstLevel(CampaignActive.getCampaign(), playerCountryParam);

        // saveSkirmish always writes this key, so its absence means the store was never saved or
        // has been cleared.
        if (pref.contains(TWO_PLAYERS_KEY)) {
            Loggy.Log(8, "Skirmish Save Found");
        } else {
            Loggy.Log(8, "SKIRMISH SETTINGS NOT FOUND");
            return false;
        }
        if (pref.contains(TIME_LAST_PLAYED_KEY)) {
            timeLastPlayed = pref.getLong(TIME_LAST_PLAYED_KEY);
        }
        if (pref.contains(DIFFICULTY_KEY)) {
            difficulty = pref.getInteger(DIFFICULTY_KEY);
        }
        if (pref.contains(IN_GAME_TRENCHING_ENABLED_KEY)) {
            isInGameTrenchingEnabled = pref.getBoolean(IN_GAME_TRENCHING_ENABLED_KEY);
        }
        if (pref.contains(LEVEL_SCALE_KEY)) {
            levelScale = pref.getInteger(LEVEL_SCALE_KEY);
        }
        if (pref.contains(SEASON_KEY)) {
            // Stored as the enum ordinal, so reordering Seasons changes which season loads, and an
            // ordinal beyond the enum's range throws ArrayIndexOutOfBoundsException.
            season = Seasons.values()[pref.getInteger(SEASON_KEY)];
        }

        if (pref.contains(RANDOMISE_KEY)) {
            randomiseMap = pref.getBoolean(RANDOMISE_KEY);
        }

        if (pref.contains(IS_OP_TILE_CHECK_OUT_MODE_KEY)) {
            isOpTileCheckOutMode = pref.getBoolean(IS_OP_TILE_CHECK_OUT_MODE_KEY);
        }

        // Only the X key is checked; if Y is missing, libGDX getInteger without a default returns
        // 0.
        if (pref.contains(world_Map_Position_X_KEY)) {
            worldMapPosition = new PointJP(pref.getInteger(world_Map_Position_X_KEY),
                    pref.getInteger(world_Map_Position_Y_KEY));
        }

        // Same pattern as the position: width is checked, and a missing height reads as 0.
        if (pref.contains(WORLD_MAP_SIZE_WIDTH_KEY)) {
            worldMapSize = new PointJP(pref.getInteger(WORLD_MAP_SIZE_WIDTH_KEY),
                    pref.getInteger(WORLD_MAP_SIZE_HEIGHT_KEY));
        }

        // Loads into the fresh OpToGameStateTile created by loadDefaults.
        tileOp.loadFromPrefs(pref);

        // These three use inline -1 defaults that match loadDefaults, instead of contains checks.
        attackerMainArmyId = pref.getInteger(ATTACKER_MAIN_ARMY_ID_KEY, -1);
        defenderMainArmyId = pref.getInteger(DEFENDER_MAIN_ARMY_ID_KEY, -1);
        opAttackerCountry = pref.getInteger(OP_ATTACKER_COUNTRY_KEY, -1);

        if (pref.contains(TWO_PLAYERS_KEY)) {
            twoPlayers = pref.getBoolean(TWO_PLAYERS_KEY);
        }
        if (pref.contains(LEVEL_KEY)) {
            levelName = pref.getString(LEVEL_KEY);
        }
        if (pref.contains(IS_MID_LEVEL_SAVE_KEY)) {
            isMidLevelSave = pref.getBoolean(IS_MID_LEVEL_SAVE_KEY);
        }
        if (pref.contains(SKIRMISH_COMPLETED_KEY)) {
            skirmishCompleted = pref.getBoolean(SKIRMISH_COMPLETED_KEY);
        }

        if (pref.contains(PLAYER_COUNTRY_KEY)) {
            playerCountry = pref.getInteger(PLAYER_COUNTRY_KEY);
            // Also copies the loaded country into Settings.playerCurrentCountry, but only when the
            // key exists.
            Settings.playerCurrentCountry = playerCountry;
        }
        if (pref.contains(PLAYER_2_COUNTRY_KEY)) {
            playerCountry_2 = pref.getInteger(PLAYER_2_COUNTRY_KEY);
        }
        if (pref.contains(PLAYERS_SWITCHED_KEY)) {
            playersSwitched = pref.getBoolean(PLAYERS_SWITCHED_KEY);
        }
        return true;
    }

    /**
     * The parameter shadows the static field: it is what gets written to the store and then copied
     * into the field. The store is picked from the current playerCountry field, so changing that
     * field first redirects the save to another country's slot.
     */
    public static void saveSkirmish(boolean isMidLevelSave) {
        try {
            Preferences pref = getSkirmishPrefsFromGameMode(playerCountry);
            // Clearing first removes keys from an earlier save that this write does not set, such
            // as any tile keys that are no longer used.
            pref.clear();
            pref.putLong(TIME_LAST_PLAYED_KEY, timeLastPlayed);
            pref.putInteger(DIFFICULTY_KEY, difficulty);
            pref.putBoolean(IN_GAME_TRENCHING_ENABLED_KEY, isInGameTrenchingEnabled);
            pref.putInteger(LEVEL_SCALE_KEY, levelScale);
            pref.putInteger(SEASON_KEY, season.ordinal());
            pref.putBoolean(RANDOMISE_KEY, randomiseMap);
            pref.putBoolean(IS_OP_TILE_CHECK_OUT_MODE_KEY, isOpTileCheckOutMode);
            pref.putInteger(world_Map_Position_X_KEY, worldMapPosition.x);
            pref.putInteger(world_Map_Position_Y_KEY, worldMapPosition.y);
            pref.putInteger(WORLD_MAP_SIZE_WIDTH_KEY, worldMapSize.x);
            pref.putInteger(WORLD_MAP_SIZE_HEIGHT_KEY, worldMapSize.y);
            pref.putInteger(ATTACKER_MAIN_ARMY_ID_KEY, attackerMainArmyId);
            pref.putInteger(DEFENDER_MAIN_ARMY_ID_KEY, defenderMainArmyId);
            pref.putInteger(OP_ATTACKER_COUNTRY_KEY, opAttackerCountry);
            pref.putBoolean(TWO_PLAYERS_KEY, twoPlayers);
            tileOp.saveToPrefs(pref);
            pref.putString(LEVEL_KEY, levelName);
            pref.putBoolean(IS_MID_LEVEL_SAVE_KEY, isMidLevelSave);
            pref.putInteger(PLAYER_COUNTRY_KEY, playerCountry);
            pref.putInteger(PLAYER_2_COUNTRY_KEY, playerCountry_2);
            pref.putBoolean(PLAYERS_SWITCHED_KEY, playersSwitched);
            pref.putBoolean(SKIRMISH_COMPLETED_KEY, skirmishCompleted);
            SettingsSkirmishSave.isMidLevelSave = isMidLevelSave;
            pref.flush();
            Loggy.Log(8, "Skirmish Settings saved Successfully");
        } catch (Throwable e) {
            Loggy.Log(8, "Skirmish Settings save error");
        }
    }

    /**
     * A new SandboxIdSave is built on every call; this class keeps no sandbox unit state of its
     * own.
     */
    public static void saveSandboxUnitLists(ArrayList<SandboxUnit> player1SandboxUnits, ArrayList<SandboxUnit> player2SandboxUnits, int totalPlayers) {
        SandboxIdSave sandboxIdSave = new SandboxIdSave(totalPlayers);
        sandboxIdSave.saveSandboxUnitLists(player1SandboxUnits, player2SandboxUnits, totalPlayers);
    }

    public static ArrayList<SandboxUnit> loadSandboxUnitIDList(int playerNumber, int totalPlayers) {
        SandboxIdSave sandboxIdSave = new SandboxIdSave(totalPlayers);
        return sandboxIdSave.loadSandboxUnitIDList(playerNumber);
    }

    /**
     * Sandbox is checked first, so the country number is ignored there; any mode that is neither
     * sandbox nor operational falls back to the campaign store for that country.
     */
    private static Preferences getSkirmishPrefsFromGameMode(int playerCountryNumber) {
        if (GameMode.getInstance().isSandbox()) {
            return PrefsCollection.getSandboxPrefs();
        } else if (GameMode.getInstance().isOperational()) {
            return PrefsCollection.getOperationalSkirmishPrefs(playerCountryNumber);
        }
        return PrefsCollection.getCampaignSkirmishPrefs(playerCountryNumber);
    }

    /**
     * Always clears the campaign store, whatever the current game mode; the parameter shadows the
     * static field.
     */
    public static void killSavedCampaignSkirmish(int playerCountry) {
        Preferences pref = PrefsCollection.getCampaignSkirmishPrefs(playerCountry);
        pref.clear();
        pref.flush();
    }


}
