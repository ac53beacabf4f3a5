/*
 * Reports how many leaders a save slot holds, using the TOTAL_LEADERS count written at save time.
 */
package com.brarorio.pixelsoldiers.settings.leaders;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.settings.PrefsCollection;

public class NumSavedLeaders {

    static int getNumSavedLeaders(Preferences leaderSave) {
        // A missing count, as in a cleared save, reads as 0.
        return leaderSave.getInteger(Keys.TOTAL_LEADERS_KEY, 0);
    }

    public static boolean isAnySavedLeaders(int saveIndex, boolean forceNew) {
        Preferences leaderSave = PrefsCollection.getLeaderPrefs(saveIndex, forceNew);
        int numLeaders = getNumSavedLeaders(leaderSave);
        return numLeaders > 0;
    }
}
