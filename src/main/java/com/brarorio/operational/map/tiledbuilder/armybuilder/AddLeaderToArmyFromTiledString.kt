/*
 * Turns an array of leader names into leaders of the army's country and adds each one to the
 * army's leader component. Empty strings are skipped.
 */
package com.brarorio.operational.map.tiledbuilder.armybuilder

import com.brarorio.operational.armies.OpArmy
import com.brarorio.pixelsoldiers.leadership.LeaderFactory

class AddLeaderToArmyFromTiledString() {

    private val leaderFactory = LeaderFactory()

    fun addToArmyFromStringArray(stringArray: Array<String>, army: OpArmy) {
        for (string in stringArray) {
            if (string.isNotEmpty()) {
                addLeaderToArmy(string, army)
            }
        }
    }

    private fun addLeaderToArmy(leaderName: String, army: OpArmy) {
        val countryId = army.country.id
        // The leader is built from the army's own country id, so every name in one call yields a
        // leader of the same country.
        val leader = leaderFactory.makeLeader(countryId, leaderName)
        army.leaderComponent.addLeader(leader)
    }
}
