/*
 * Loads and saves leaders for tactical battles. Loading fills the level's LeaderCollection and
 * then restores the next-id counter. Saving writes the collection's getLeadersForSaving list
 * through SaveLeaderList.
 */
package com.brarorio.pixelsoldiers.settings.leaders;

import com.badlogic.gdx.Preferences;
import com.brarorio.pixelsoldiers.Loggy;
import com.brarorio.pixelsoldiers.leadership.Leader;
import com.brarorio.pixelsoldiers.leadership.LeaderCollection;
import com.brarorio.pixelsoldiers.settings.PrefsCollection;
import com.brarorio.pixelsoldiers.state.game.GameState;

import java.util.List;

public class SettingsLeaderSaveTacticalBattle {

    /**
     * The tacticalBattle flag decides whether attached units are looked up on the map, while
     * forceNew only selects the preferences passed to getLeaderPrefs.
     */
    public static void loadLeadersTacticalBattle(GameState gameState, int saveIndex, boolean tacticalBattle, boolean forceNew) {
        LeaderCollection leaderCollection = gameState.gameWorld.level.getLeaderCollection();
        LoadLeadersToCollectionTacticalBattles loadLeadersToCollection = new LoadLeadersToCollectionTacticalBattles(tacticalBattle, gameState, leaderCollection);
        loadLeadersToCollection.loadLeadersIntoCollection(PrefsCollection.getLeaderPrefs(saveIndex, forceNew));
        NextStaticIdFromSaveFile.setNextStaticIdFromSaveFile(PrefsCollection.getLeaderPrefs(saveIndex, forceNew));
    }

    public static void saveLeadersTacticalBattle(LeaderCollection leaderCollection, int saveIndex) {
        try {
            // Saving always passes true for forceNew, whereas loading takes that value from its
            // caller.
            boolean forceNew = true;
            Preferences leaderSave = PrefsCollection.getLeaderPrefs(saveIndex, forceNew);
            SaveLeaderList saveLeaderList = new SaveLeaderList();

            List<Leader> leadersForSaving = leaderCollection.getLeadersForSaving();
            saveLeaderList.save(leaderSave, leadersForSaving);

            Loggy.Log(8, "Settings leader Save Success!");
        } catch (Throwable t) {
            Loggy.Log(8, "Settings leader Save ERROR");
            return;
        }

    }


}
