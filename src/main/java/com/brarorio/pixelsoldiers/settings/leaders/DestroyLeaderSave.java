/*
 * Empties all entries in a save slot's leader preferences and flushes, so the empty state is
 * persisted.
 */
package com.brarorio.pixelsoldiers.settings.leaders;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.settings.PrefsCollection;

public class DestroyLeaderSave {
    public static void destroyLeaderSave(int saveIndex, boolean forceNew) {
        Loggy.Log(4, "destroyLeaderSave");

        Preferences leaderSave = PrefsCollection.getLeaderPrefs(saveIndex, forceNew);
        leaderSave.clear();
        leaderSave.flush();
    }
}
