/*
 * Copies each leader of an operational army into a LeaderCollection, one addLeader call per leader
 * in list order.
 */
package com.brarorio.pixelsoldiers.leadership

import com.brarorio.operational.armies.OpArmy

class LeadersFromOpArmyToBattle(val leaderCollection: LeaderCollection) {

    fun add(army: OpArmy) {
        for(leader in army.leaderComponent.leaders) this.add(leader)
    }
    private fun add(leader: Leader) {
        leaderCollection.addLeader(leader)
    }
}
