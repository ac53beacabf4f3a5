/*
 * Holds the four ranks in ascending XP order and maps experience totals, rank ids and list
 * positions to ranks, morale boosts and display strings.
 */
package com.brarorio.pixelsoldiers.logic.leaderpromotion

class RankList : ArrayList<Rank>() {
    init {
        addRanksInOrder()
    }

    private fun addRanksInOrder() {
        add(RankColonel(rankId = 0))
        add(RankBrigadier(rankId = 1))
        add(RankGeneral(rankId = 2))
        add(RankFieldMarshal(rankId = 3))
    }

    /**
     * Keeps the id of the last rank whose threshold is met, so the list must stay in ascending
     * order; for example, 50 XP passes 0 and 40 but not 160, which gives 1.
     */
    fun getRankIdFromXp(xp: Int): Int {
        var id = 0
        for(rank in this) {
            if(xp >= rank.getNumXpToHaveRank()) id = rank.getId()
        }
        return id
    }

    fun getMoraleBoostFromRank(rankId: Int): Float {
        for(rank in this) {
            if(rank.getId() == rankId) return rank.getMoraleBoost()
        }
        return 0f
    }

    /**
     * Indexes by list position, not by rank id; any exception, such as an out-of-range index,
     * leaves the initial empty string.
     */
    fun getRankString(rankInt: Int): String {
        var rankString = ""
        try {
            rankString = this[rankInt].getString()
        } catch (e: Exception) {
            // do nothing, return empty string
        }

        return rankString
    }

    fun lastRankId(): Int {
        return last().getId()
    }
}
