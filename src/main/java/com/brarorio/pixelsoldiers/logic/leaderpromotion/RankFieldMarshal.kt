/*
 * Top rank, reached at 300 XP, that gives a 0.125 morale boost; RankList places it last, with id
 * 3.
 */
package com.brarorio.pixelsoldiers.logic.leaderpromotion

import com.brarorio.pixelsoldiers.xml.strings.Strings

class RankFieldMarshal(private val rankId: Int) : Rank {
    override fun getId(): Int = this.rankId

    override fun getString(): String = Strings.RankFieldMarshal()

    override fun getMoraleBoost(): Float = 0.125f

    override fun getNumXpToHaveRank(): Int = 300
}
