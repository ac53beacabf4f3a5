/*
 * Holds operational-mode leaders, kept unique by id when added through addLeader. It registers a
 * post box with the SortingOffice singleton so that LeaderAddedToMapObject posts add leaders
 * automatically. Saving and loading go through SettingsLeaderSaveOp keyed by the player country,
 * and post-battle results are merged by AdaptLeadersAfterGameStateBattle.
 */
package com.brarorio.pixelsoldiers.leadership

import com.brarorio.operational.armies.OpArmyList
import com.brarorio.operational.armies.adaptaftertacticalbattle.AdaptLeadersAfterGameStateBattle
import com.brarorio.operational.post.SortingOffice
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.settings.leaders.SettingsLeaderSaveOp

class LeaderCollectionOp {

    private val leaderArrayList = ArrayList<Leader>()

    private val postBox = PostBoxLeaderCollectionOp(this)

    init {
        // Registration happens in the constructor, so each new collection receives posts as soon
        // as it exists.
        SortingOffice.getInstance().addPostBox(postBox)
    }

    fun numLeaders(): Int {
        return leaderArrayList.size
    }

    fun addLeader(leader: Leader) {
        if (isLeaderInCollection(leader)) return

        leaderArrayList.add(leader)
    }

    fun isLeaderInCollection(leader: Leader): Boolean {
        for (leader1 in leaderArrayList) {
            if (leader.id == leader1.id) return true
        }
        return false
    }


    fun save(world: OpWorld) {
        SettingsLeaderSaveOp.saveLeadersOp(world.playerCountryId, leaderArrayList)
    }

    fun load(world: OpWorld) {
        SettingsLeaderSaveOp.loadLeadersOp(world.playerCountryId, world.leaderCollection,  world.armyList)
    }

    fun clearLeadersForLoadingSaveFile() {
        for (leader in leaderArrayList) {
            // Each leader is detached from its unit or army before the list is emptied.
            leader.unAttachUnitOrArmy()
        }
        leaderArrayList.clear()
    }

    fun adaptLeadersFromGameStateBattle(
        leadersFromGameState: List<Leader>,
        opArmyList: OpArmyList
    ) {
        AdaptLeadersAfterGameStateBattle(this, opArmyList).adapt(leadersFromGameState, leaderArrayList)
    }

    fun swapLeader(leaderToRemove: Leader, leaderToAdd: Leader) {
        // The army is read before leaderToRemove is detached so it can be reattached to
        // leaderToAdd; a unit attachment is not passed on.
        val armyAttached = leaderToRemove.getArmyAttached()

        leaderToRemove.unAttachUnitOrArmy()
        leaderArrayList.remove(leaderToRemove)
        leaderArrayList.add(leaderToAdd)

        if (armyAttached != null) {
            leaderToAdd.attachArmy(armyAttached)
        }
    }
}
