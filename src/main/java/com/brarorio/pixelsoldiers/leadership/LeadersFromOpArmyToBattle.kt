package com.brarorio.pixelsoldiers.leadership

import com.brarorio.operational.armies.OpArmy

class LeadersFromOpArmyToBattle(val leaderCollection: LeaderCollection) {

    fun add(army: OpArmy) {
        // Adds every leader in list order; an empty list adds nothing.
        army.leaderComponent.addArmyLeadersToBattleLeaderCollection(leaderCollection)
    }
    private fun add(leader: Leader) {
        leaderCollection.addLeader(leader)
    }
}
