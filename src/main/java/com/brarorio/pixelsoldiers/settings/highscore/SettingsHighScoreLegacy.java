/*
 * Keeps a fixed table of star counts per country and level slot, stored in preferences under one
 * key per cell. loadDefaults allocates and zeroes the table and must precede load, which copies in
 * only the keys that exist. save writes back only the non-zero cells.
 */
package com.brarorio.pixelsoldiers.settings.highscore;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;

class SettingsHighScoreLegacy {
    private static final String HIGHEST_LEVEL_STARS_KEY = "highestLevelStars";
    /**
     * Level slots per country; passing a levelId of 20 or more to getHighScore throws an index
     * exception.
     */
    private static final int MAX_LEVELS = 20;
    private static int[][] highestLevelStars;
    
    static void loadDefaults() {
        highestLevelStars = new int[CountryXml.getNumCountries()][MAX_LEVELS];
        
        for (int i = 0; i < CountryXml.getNumCountries(); i++) {
            for (int j = 0; j < MAX_LEVELS; j++) {
                highestLevelStars[i][j] = 0;
            }
        }
    }
    
    public static void load(Preferences prefs) {
        for (int i = 0; i < CountryXml.getNumCountries(); i++) {
            for (int j = 0; j < MAX_LEVELS; j++) {
                // The key is the country's people name followed by "highestLevelStars.level." and
                // the slot number. A missing key leaves the zero default in place.
                if (prefs.contains(CountryXml.getCountryPeopleName(i) + HIGHEST_LEVEL_STARS_KEY + ".level." + j)) {
                    highestLevelStars[i][j] = prefs.getInteger(CountryXml.getCountryPeopleName(i) + HIGHEST_LEVEL_STARS_KEY + ".level." + j);
                }
            }
        }
    }

    public static void save(Preferences prefs) {
        try {
            for (int i = 0; i < CountryXml.getNumCountries(); i++) {
                for (int j = 0; j < MAX_LEVELS; j++) {
                    String key = CountryXml.getCountryPeopleName(i) + HIGHEST_LEVEL_STARS_KEY + ".level." + j;
                    int s = highestLevelStars[i][j];
                    
                    // Zero cells are skipped, so a save never writes a zero over a stored key.
                    if (s != 0) {
                        prefs.putInteger(key, s);
                    }
                }
            }
        } catch (Throwable t) {
            Loggy.Log(8, "HighScore save error");
        }
    }

    /**
     * Indexes the table directly by the country argument and levelId, with no range check.
     */
    static int getHighScore(int country, int levelId) {
        return highestLevelStars[country][levelId];
    }
}
