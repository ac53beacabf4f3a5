/*
 * Rebuilds battle leadership from saved preferences. The collection is cleared, then each leader
 * is read by index, bound to the unit saved for that index, and added to the collection.
 */
package com.brarorio.pixelsoldiers.settings.leaders

import com.badlogic.gdx.Preferences
import com.brarorio.pixelsoldiers.leadership.LeaderCollection
import com.brarorio.pixelsoldiers.state.game.GameState

class LoadLeadersToCollectionTacticalBattles(val isMidLevelSave : Boolean, val gameState: GameState, val leaderCollection: LeaderCollection) : LoadLeadersIntoCollection {

    override fun loadLeadersIntoCollection(prefs: Preferences) {
        leaderCollection.clearLeadersForLoadingSaveFile()

        val numLeadersInFile = NumSavedLeaders.getNumSavedLeaders(prefs)

        for(counter in 0 until numLeadersInFile) {
            val newLeader = LoadLeader.loadLeader(counter, prefs)
            // Whether the save was made mid-level is passed on to the unit lookup, so the same
            // index can resolve differently.
            val unit = FindLeaderUnit.getUnitFromSave(counter, prefs, isMidLevelSave, gameState)
            // Every loaded leader is added, including when the unit lookup gives no match.
            newLeader.attachArmy(unit)
            leaderCollection.addLeader(newLeader)
        }

    }
}
