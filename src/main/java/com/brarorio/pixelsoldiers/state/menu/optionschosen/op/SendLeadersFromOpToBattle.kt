/*
 * Walks each army and has the leader collection add that army's leaders to the battle; an empty
 * list adds nothing.
 */
package com.brarorio.pixelsoldiers.state.menu.optionschosen.op

import com.brarorio.operational.armies.ArrayListOfArmies
import com.brarorio.pixelsoldiers.leadership.LeaderCollection

class SendLeadersFromOpToBattle {
    fun sendOpLeadersToBattle(leaderCollection: LeaderCollection, armies: ArrayListOfArmies) {
        for (army in armies) {
            leaderCollection.addLeadersToBattleFromOpArmy(army)
        }
    }
}
