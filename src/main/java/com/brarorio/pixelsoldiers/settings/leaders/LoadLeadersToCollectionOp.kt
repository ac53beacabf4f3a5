/*
 * Rebuilds operational-map leadership from a saved preferences file. The leader collection is
 * emptied first, then each saved leader is read by index and handed to the army recorded for that
 * same index.
 */
package com.brarorio.pixelsoldiers.settings.leaders

import com.badlogic.gdx.Preferences
import com.brarorio.operational.armies.OpArmyList
import com.brarorio.pixelsoldiers.leadership.LeaderCollectionOp

class LoadLeadersToCollectionOp(private val leaderCollection: LeaderCollectionOp, private val armyList: OpArmyList) : LoadLeadersIntoCollection {

    override fun loadLeadersIntoCollection(prefs: Preferences) {
        leaderCollection.clearLeadersForLoadingSaveFile()

        val numLeadersInFile = NumSavedLeaders.getNumSavedLeaders(prefs)

        for(counter in 0 until numLeadersInFile) {
            val newLeader = LoadLeader.loadLeader(counter, prefs)
            val army = FindLeaderArmy.getArmyFromSave(counter, prefs, armyList)
            // The leader joins through the army's leader component, not through the collection
            // directly. If no army is found for that index, the loaded leader is dropped.
            army?.leaderComponent?.addLeader(newLeader!!)
        }
    }
}
