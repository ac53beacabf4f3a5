/*
 * Replaces a save slot's leader entries with the given list. It writes the count, then each leader
 * under its index, then the next-id counter, and flushes once at the end.
 */
package com.brarorio.pixelsoldiers.settings.leaders;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.leadership.Leader;

import java.util.List;

class SaveLeaderList {

    void save(Preferences leaderSave, List<Leader> leaderList) {
        // Clearing first removes entries left from an earlier, longer list. For example, leader
        // 5's keys or extra traits would otherwise survive a save of three leaders.
        leaderSave.clear();//ensure wipe pre save

        int numLeaders = leaderList.size();
        leaderSave.putInteger(Keys.TOTAL_LEADERS_KEY, numLeaders);
        SaveLeader saveLeader = new SaveLeader();

        for (int i = 0; i < numLeaders; i++) {
            Leader leader = leaderList.get(i);
            saveLeader.saveLeader(leader, leaderSave, i);
        }

        // The counter is saved so a later load can restore it through NextStaticIdFromSaveFile.
        leaderSave.putInteger(Keys.NEXT_LEADER_ID_KEY, Leader.getNextStaticIdForSaveFile());
        leaderSave.flush();
    }


}
