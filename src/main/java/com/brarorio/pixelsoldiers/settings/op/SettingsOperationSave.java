/*
 * Keeps the operational campaign's save flags and the ids of armies in the last battle as static
 * state, and moves them to and from a per-faction Preferences file. load resets everything to
 * defaults and then reads only the keys that are present. saveOp clears the file, rewrites the
 * flags, the engaged army ids and the world, then flushes. Call setArmiesThatAreEngagedInBattle
 * before saveOp if those ids should be written.
 */
package com.brarorio.pixelsoldiers.settings.op;

import com.badlogic.gdx.Preferences;
import com.brarorio.operational.armies.ArrayListOfArmies;
import com.brarorio.operational.world.OpWorld;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.gamemode.GameMode;
import com.brarorio.pixelsoldiers.settings.PrefsCollection;

import java.util.ArrayList;

public class SettingsOperationSave {

    private final static String IS_SAVE_KEY = "isSave";
    private final static String OPERATION_COMPLETED_KEY = "operationCompleted";
    private final static String TIME_LAST_PLAYED_KEY = "timeLastPlayed";
    private final static String IS_MID_LEVEL_SAVE_KEY = "isMidLevelSave";
    private final static String ARMY_ENGAGED_KEY = "armyEngaged";

    public static boolean isSave;
    public static boolean operationCompleted;
    public static long timeLastPlayed;

    /**
     * Filled by loadDefaults, setArmiesThatAreEngagedInBattle or load, and saved under the keys
     * armyEngaged0, armyEngaged1 and so on.
     */
    private static ArrayList<Integer> armiesEngagedInBattle;

    public static int playerCountry;

    /**
     * load calls this before reading, so values from another faction's file never carry over;
     * newGameReset differs only in then setting timeLastPlayed to 0.
     */
    private static void loadDefaults() {
        timeLastPlayed = -999;
        operationCompleted = false;
        isSave = false;
        armiesEngagedInBattle = new ArrayList<Integer>();
    }

    public static void newGameReset() {
        loadDefaults();
        timeLastPlayed = 0;
    }

    public static Preferences getPrefs(int playerFactionXmlId) {
        return PrefsCollection.getOperationalPref(playerFactionXmlId);
    }


    public static boolean load(int playerCountry) {
        SettingsOperationSave.playerCountry = playerCountry;
        Preferences preferences = getPrefs(playerCountry);
        // Reset after fetching prefs so that loadArmiesEngaged appends to a fresh, empty list.
        loadDefaults();

        if (preferences.contains(IS_SAVE_KEY)) {
            Loggy.Log(8, "Operational Save Found");

            if (preferences.contains(OPERATION_COMPLETED_KEY)) {
                operationCompleted = preferences.getBoolean(OPERATION_COMPLETED_KEY);
            }

            if (preferences.contains(TIME_LAST_PLAYED_KEY)) {
                timeLastPlayed = preferences.getLong(TIME_LAST_PLAYED_KEY);
            }

            if (preferences.contains(IS_SAVE_KEY)) {
                isSave = preferences.getBoolean(IS_SAVE_KEY);
            }

            loadArmiesEngaged(preferences);
            return true;
        }

        Loggy.Log(8, "OPERATIONAL SETTINGS NOT FOUND");
        return false;
    }

    public static void saveOp(OpWorld opWorld){
        if (!GameMode.getInstance().isOperational()) {
            return;
        }
        // Set before the write, so the static flag stays true even if the save below fails.
        isSave = true;
        try {
            Preferences preferences = getPrefs(opWorld.getPlayerCountryId());
            // Clearing first drops stale armyEngaged keys with higher indexes, which
            // loadArmiesEngaged would otherwise read back because it stops only at the first gap.
            preferences.clear();
            preferences.putLong(TIME_LAST_PLAYED_KEY, System.currentTimeMillis());
            preferences.putBoolean(OPERATION_COMPLETED_KEY, operationCompleted);
            preferences.putBoolean(IS_SAVE_KEY, isSave);

            saveArmiesEngaged(preferences);
            opWorld.save(preferences);
            preferences.flush();
            Loggy.Log("operation Settings saved Successfully");
        } catch (Throwable e) {
            Loggy.Log("operation Settings save ERROR");
        }
    }

    public static void setArmiesThatAreEngagedInBattle(ArrayListOfArmies armiesEngaged) {
        armiesEngagedInBattle = new ArrayList<Integer>();
        for (int i = 0; i < armiesEngaged.size(); i++) {
            armiesEngagedInBattle.add(armiesEngaged.get(i).getId());
        }
    }

    /**
     * Returns the live list itself, so a caller's changes alter what saveOp writes.
     */
    public static ArrayList<Integer> getArmiesThatWereEngagedInLastBattle() {
        return armiesEngagedInBattle;
    }

    private static void loadArmiesEngaged(Preferences preferences) {
        // Reads armyEngaged0, armyEngaged1 and so on until the first missing index; for example,
        // three saved ids end the loop when armyEngaged3 is absent.
        for (int i = 0; preferences.contains(ARMY_ENGAGED_KEY + i); i++) {
            int armyEngagedId = preferences.getInteger(ARMY_ENGAGED_KEY + i);
            armiesEngagedInBattle.add(armyEngagedId);
        }
    }

    private static void saveArmiesEngaged(Preferences preferences) {
        for (int i = 0; i < armiesEngagedInBattle.size(); i++) {
            preferences.putInteger(ARMY_ENGAGED_KEY + i, armiesEngagedInBattle.get(i));
        }
    }
}
