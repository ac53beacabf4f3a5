/*
 * Merges two star stores behind one interface: each lifecycle call goes to the new store first and
 * then the legacy one. Reads prefer the new store, and writes go only to the new store.
 * loadDefaults must run before load, because load fills the structures that loadDefaults creates.
 */
package com.brarorio.pixelsoldiers.settings.highscore;

import com.badlogic.gdx.Preferences;

public class SettingsHighScore {
    
    public static void loadDefaults() {
        SettingsHighScoreNew.loadDefaults();
        SettingsHighScoreLegacy.loadDefaults();
    }

    public static void load(Preferences prefs) {
        SettingsHighScoreNew.load(prefs);
        SettingsHighScoreLegacy.load(prefs);
    }

    public static void save(Preferences prefs) {
        SettingsHighScoreNew.save(prefs);
        SettingsHighScoreLegacy.save(prefs);
    }

    /**
     * Writes only when carryOverStars is strictly greater than the merged value. For example, a
     * legacy score of 3 blocks a carry-over of 3 or less.
     */
    public static void newHighScore(int country, int levelId, int levelIdNew, int carryOverStars) {
        
        int existingHighScore = getHighScore(country, levelId, levelIdNew);
        
        if (existingHighScore < carryOverStars) {
            SettingsHighScoreNew.setHighScore(country, levelIdNew, carryOverStars);
        }
    }


    // level id is legacy level id
    public static int getHighScore(int country, int levelId, int levelIdNew) {
        int stars = SettingsHighScoreNew.getHighScore(country, levelIdNew);
        
        // A new-store value of 0, whether stored or absent, falls back to the legacy table, which
        // is indexed by levelId.
        if (stars == 0) {
            stars = SettingsHighScoreLegacy.getHighScore(country, levelId);
        }
        
        return stars;
    }

}
