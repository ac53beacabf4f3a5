/*
 * Rank reached at 160 XP that gives a 0.1 morale boost; RankList places it third, with id 2.
 */
package com.brarorio.pixelsoldiers.logic.leaderpromotion

import com.brarorio.pixelsoldiers.xml.strings.Strings

class RankGeneral(private val rankId: Int) : Rank {
    override fun getId(): Int = this.rankId

    override fun getString(): String = Strings.RankGeneral()

    override fun getMoraleBoost(): Float = 0.1f

    override fun getNumXpToHaveRank(): Int = 160
}
