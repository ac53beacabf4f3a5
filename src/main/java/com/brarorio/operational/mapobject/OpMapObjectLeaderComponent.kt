/*
 * Keeps the leaders attached to one map object, capped at maxLeaders, which defaults to one.
 * Adding a leader checks for a duplicate by id and for room under the cap. It then attaches the
 * leader back to the object and posts LeaderAddedToMapObject. Removal only edits the list and
 * sends no post. mainLeader creates a leader of the object's country when the list is empty, so it
 * always returns the first entry.
 */
package com.brarorio.operational.mapobject

import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice
import com.brarorio.pixelsoldiers.leadership.Leader
import com.brarorio.pixelsoldiers.leadership.LeaderCollection

class OpMapObjectLeaderComponent(val opMapObject: OpMapObject){

    /**
     * Mutable, so callers can raise the cap above the default of one.
     */
    var maxLeaders = MAX_LEADERS_ALLOWED_FOR_ARMY_DEFAULT
    val leaders = ArrayList<Leader>()

    fun addLeader(leader: Leader) {
        // A leader whose id is already present, or any leader once the list holds maxLeaders, is
        // silently ignored.
        if (!isContainsLeader(leader) && numLeaders() < maxLeaders) {
            leaders.add(leader)
            leader.attachArmy(opMapObject)
            SortingOffice.getInstance().sendPost(Posts.LeaderAddedToMapObject(leader, opMapObject))
        }
    }

    fun unattachLeadersAll() {
        val iterator = leaders.iterator()

        while (iterator.hasNext()) {
            val leader = iterator.next()
            if (isCanUnattach(leader)) {
                // Removing through the iterator avoids a ConcurrentModificationException. Every
                // iterated leader passes isContainsLeader, so the list ends up empty.
                iterator.remove()
            }
        }
    }

    private fun isCanUnattach(leader: Leader): Boolean {
        return isContainsLeader(leader)
    }

    fun unAttachLeader(leader: Leader) {
        if (isCanUnattach(leader)) {
            leaders.remove(leader)
        }
    }

    fun numLeaders(): Int {
        return leaders.size
    }

    fun isContainsLeader(leader: Leader): Boolean {
        for (existingLeader in leaders) {
            if (existingLeader.id == leader.id) {
                return true
            }
        }
        return false
    }

    fun createLeaderIfNoneExists() {
        if (leaders.size < 1) {
            // If maxLeaders is 0 this add is refused, and mainLeader's leaders[0] then throws
            // IndexOutOfBoundsException.
            addLeader(Leader(opMapObject.country.id))
        }
    }

    val mainLeader: Leader get() {
        createLeaderIfNoneExists()
        return leaders[0]
    }

    /**
     * Each name is followed by a newline, so leaders A and B give "A\nB\n", and no leaders give
     * "".
     */
    val leadersListString: String get() {
        var toReturn = ""
        for (leader in leaders) {
            toReturn += leader.name
            toReturn += "\n"
        }
        return toReturn
    }

    fun addArmyLeadersToBattleLeaderCollection(leaderCollection: LeaderCollection) {
        for (leader in leaders) {
            leaderCollection.addLeader(leader)
        }
    }

    fun isContainsLeaderName(leaderName: String): Boolean {
        for (leader in leaders) {
            // An exact, case-sensitive match on the name.
            if (leader.name.contentEquals(leaderName)) {
                return true
            }
        }
        return false
    }
}
