package com.brarorio.pixelsoldiers.logic.leaderpromotion

interface Rank {
    /**
     * Must equal the rank's position in RankList, because getRankString indexes the list by it.
     */
    fun getId(): Int

    fun getString(): String

    fun getMoraleBoost(): Float

    // how many XP to get this rank
    fun getNumXpToHaveRank(): Int
}
