/*
 * Loads and saves leaders for the operational layer. Loading fills a LeaderCollectionOp, with
 * armies resolved through an OpArmyList, and then restores the next-id counter. Saving writes the
 * whole leader list through SaveLeaderList. Both paths pass false as the second argument of
 * getLeaderPrefs.
 */
package com.brarorio.pixelsoldiers.settings.leaders;

import com.badlogic.gdx.Preferences;
import com.brarorio.operational.armies.OpArmyList;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.leadership.Leader;
import com.brarorio.pixelsoldiers.leadership.LeaderCollectionOp;
import com.brarorio.pixelsoldiers.settings.PrefsCollection;

import java.util.ArrayList;

public class SettingsLeaderSaveOp {

    public static void loadLeadersOp(int saveIndex, LeaderCollectionOp leaderCollection, OpArmyList opArmyList) {
        boolean tacticalBattle = false;
        LoadLeadersToCollectionOp loadLeadersToCollectionOp = new LoadLeadersToCollectionOp(leaderCollection, opArmyList);
        loadLeadersToCollectionOp.loadLeadersIntoCollection(PrefsCollection.getLeaderPrefs(saveIndex, tacticalBattle));
        // This runs after the collection is filled and reads the unprefixed NEXT_LEADER_ID entry
        // from the same slot's preferences.
        NextStaticIdFromSaveFile.setNextStaticIdFromSaveFile(PrefsCollection.getLeaderPrefs(saveIndex, tacticalBattle));
    }

    public static void saveLeadersOp(int saveIndex, ArrayList<Leader> leaderList) {
        try {
            boolean tacticalBattle = false;
            Preferences leaderPrefs = PrefsCollection.getLeaderPrefs(saveIndex, tacticalBattle);
            SaveLeaderList saveLeaderList = new SaveLeaderList();
            saveLeaderList.save(leaderPrefs, leaderList);
        } catch (Throwable t) {
            Loggy.Log(8, "Settings leader Save ERROR");
            return;
        }
    }
}
