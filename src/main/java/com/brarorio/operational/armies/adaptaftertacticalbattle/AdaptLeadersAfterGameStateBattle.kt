/*
 * Reconciles the operational leader collection with the leaders that come back from a tactical
 * battle. adapt runs three passes in a fixed order: battle leaders whose id matches an operational
 * leader are swapped into the collection, operational leaders marked dead are detached from their
 * unit or army, and living battle leaders not yet in the collection are added and attached to an
 * engaged army of their country. The last pass asks the collection whether each battle leader is
 * present, and it only asks after the swaps have run.
 */
package com.brarorio.operational.armies.adaptaftertacticalbattle

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.OpArmyList
import com.brarorio.pixelsoldiers.leadership.Leader
import com.brarorio.pixelsoldiers.leadership.LeaderCollectionOp

class AdaptLeadersAfterGameStateBattle
    (
    val leaderCollectionOp: LeaderCollectionOp,
    val armyList: OpArmyList,
) {

    fun adapt(leadersGs: List<Leader>, leadersOp: List<Leader>) {
        swapOpLeadersWithGsLeaders(leadersGs, leadersOp)
        // Deaths are read from the operational list entries, not from the battle leaders that
        // replaced them.
        detachDeadLeaders(leadersOp)
        attachNewGsLeadersToOpArmies(leadersGs, leadersOp)
    }


    private fun attachNewGsLeadersToOpArmies(leadersGs: List<Leader>, leadersOp: List<Leader>) {
        for (leaderGs in leadersGs) {
            val inCollection = leaderCollectionOp.isLeaderInCollection(leaderGs)
            val dead = leaderGs.isDead

            if (!inCollection && !dead) {
                addNewGsLeader(leaderGs)
            }
        }

    }

    private fun addNewGsLeader(leaderGs: Leader) {
        leaderCollectionOp.addLeader(leaderGs)
        attachGsLeaderToArmy(leaderGs)
    }

    private fun attachGsLeaderToArmy(leaderGs: Leader) {
        // The leader is attached to the first engaged army whose country id equals its country,
        // and the search then stops; if no army matches, the leader stays in the collection with
        // no army.
        for (army in armyList.armiesThatWereEngagedInMostRecentBattle) {
            // Each entry is cast to OpArmy, so an entry of another type throws ClassCastException.
            army as OpArmy

            if (army.country.id == leaderGs.country) {
                leaderGs.attachArmy(army)
                return
            }
        }
    }

    private fun detachDeadLeaders(leadersOp: List<Leader>) {
        for (leaderOp in leadersOp) {
            if (leaderOp.isDead) {
                leaderOp.unAttachUnitOrArmy()
            }
        }
    }


    private fun swapOpLeadersWithGsLeaders(leadersGs: List<Leader>, leadersOp: List<Leader>) {
        for (leaderGs in leadersGs) {
            tryToFindOpLeaderAndSwap(leaderGs, leadersOp)
        }
    }

    private fun tryToFindOpLeaderAndSwap(leaderGs: Leader, leadersOp: List<Leader>): Boolean {
        // Returns false when no operational leader shares the id; swapOpLeadersWithGsLeaders
        // ignores the result.
        val leaderOp = getOpLeaderFromGsLeader(leaderGs, leadersOp) ?: return false

        leaderCollectionOp.swapLeader(leaderOp, leaderGs)
        return true
    }

    private fun getOpLeaderFromGsLeader(leaderGs: Leader, leadersOp: List<Leader>): Leader? {
        for (leaderOp in leadersOp) {
            // The first id match wins, and the search is linear, so the swap pass costs battle
            // leaders times operational leaders.
            if (leaderGs.id == leaderOp.id) return leaderOp
        }
        return null
    }
}
