/*
 * Keeps a growable list of HighScore records keyed by country id and new level id, persisted with
 * one preference key per record. loadDefaults must run first because it creates the list that
 * every other method reads and writes. load walks each campaign level against each country index
 * and adds a record for every key it finds; save writes every record back. setHighScore overwrites
 * without comparing, so callers enforce the best-score rule.
 */
package com.brarorio.pixelsoldiers.settings.highscore;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.xml.country.CountryXml;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXml;
import com.brarorio.pixelsoldiers.xml.levelXml.LevelXmlCollection;

import java.util.ArrayList;

class SettingsHighScoreNew {
    private static final String HIGHEST_LEVEL_STARS_KEY = "bestLevelStars";
    private static ArrayList<HighScore> highScores;
    
    static void loadDefaults() {
        highScores = new ArrayList<>();
    }

    static void load(Preferences prefs) {
        ArrayList<LevelXml> levels = LevelXmlCollection.getLevelXmlsCampaign();
        
        for (int i = 0; i < levels.size(); i++) {
            int levelIdNew = levels.get(i).getLevelId();
            
            for (int k = 0; k < CountryXml.getNumCountries(); k++) {
                // Records are keyed by the id from getCountryIdFromIndex, not by the loop index k.
                String prefsStr = getPrefString(levelIdNew, CountryXml.getCountryIdFromIndex(k));
            
                if (prefs.contains(prefsStr)) {
                    setHighScore(CountryXml.getCountryIdFromIndex(k), levelIdNew, prefs.getInteger(prefsStr));
                }
            }
        }
    }

    /**
     * For example, level 12 and country 3 give "bestLevelStars.levelId.12.countryId.3." with its
     * trailing dot. load and save both build keys here, so they always match.
     */
    private static String getPrefString(int levelIdNew, int countryId) {
        return HIGHEST_LEVEL_STARS_KEY + ".levelId." + levelIdNew + ".countryId." + countryId + ".";
    }

    static void save(Preferences prefs) {
        try {
            
            // Every record is written, including zero counts, unlike in the legacy store.
            for (int i = 0; i < highScores.size(); i++) {
                HighScore h = highScores.get(i);
                String prefsStr = getPrefString(h.levelID, h.country);
                prefs.putInteger(prefsStr, h.numStars);
            }
        } catch (Throwable t) {
            Loggy.Log(8, "HighScore NEW save error");
        }
    }

    /**
     * Updates the matching record or appends a new one, so each country and level pair holds at
     * most one record.
     */
    static void setHighScore(int country, int levelIdNew, int carryOverStars) {
        HighScore h = getHighScoreObject(country, levelIdNew);
        
        if (h != null) {
            h.numStars = carryOverStars;
        } else {
            highScores.add(new HighScore(country, levelIdNew, carryOverStars));
        }
    }

    static int getHighScore(int country, int levelIdNew) {
        HighScore h = getHighScoreObject(country, levelIdNew);
        
        if (h != null) {
            return h.numStars;
        } else {
            return 0;
        }
    }

    /**
     * Linear scan that returns the first record matching both fields, or null when there is none.
     */
    private static HighScore getHighScoreObject(int country, int levelIdNew) {
        for (int i = 0; i < highScores.size(); i++) {
            HighScore h = highScores.get(i);
            
            if (h.levelID == levelIdNew && h.country == country) {
                return h;
            }
        }
        
        return null;
    }
}
