/*
 * Rank reached at 40 XP that gives a 0.075 morale boost; RankList places it second, with id 1.
 */
package com.brarorio.pixelsoldiers.logic.leaderpromotion

import com.brarorio.pixelsoldiers.xml.strings.Strings

class RankBrigadier(private val rankId: Int) : Rank {
    override fun getId(): Int = this.rankId

    override fun getString(): String = Strings.RankBrigadier()

    override fun getMoraleBoost(): Float = 0.075f

    override fun getNumXpToHaveRank(): Int = 40
}
