/*
 * Build hook for battles set up by an operational battle builder. Once the level is initialised,
 * it copies the leaders of each army from the battle builder into the level's leader collection.
 * The built callback does nothing.
 */
package com.brarorio.pixelsoldiers.state.menu.optionschosen.op

import com.brarorio.operational.battle.battlebuilder.BattleBuilderI
import com.brarorio.pixelsoldiers.level.Level
import com.brarorio.pixelsoldiers.state.menu.optionschosen.LevelBuildEvents

class LevelBuildEventsOp(val battleBuilder: BattleBuilderI) : LevelBuildEvents {

    override fun levelJustBuilt(level: Level) {
    }

    override fun levelJustInit(level: Level) {
        val sendLeadersFromOpToBattle = SendLeadersFromOpToBattle()
        val leaderCollection = level.leaderCollection
        sendLeadersFromOpToBattle.sendOpLeadersToBattle(leaderCollection, battleBuilder.getAllArmies())

    }
}
