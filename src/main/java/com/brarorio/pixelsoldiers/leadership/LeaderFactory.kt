/*
 * Builds a Leader with the given id, then applies the given name.
 */
package com.brarorio.pixelsoldiers.leadership

class LeaderFactory {
    fun makeLeader(id: Int, name: String): Leader {
        val leader = Leader(id)
        leader.changeName(name)
        return leader
    }


}
