/*
 * Starting rank that needs 0 XP, so any non-negative total qualifies; it gives a 0.05 morale boost
 * and has id 0 in RankList.
 */
package com.brarorio.pixelsoldiers.logic.leaderpromotion

import com.brarorio.pixelsoldiers.xml.strings.Strings

class RankColonel(private val rankId: Int) : Rank {
    override fun getId(): Int = this.rankId

    override fun getString(): String = Strings.RankColonel()

    override fun getMoraleBoost(): Float = 0.05f

    override fun getNumXpToHaveRank(): Int = 0
}
