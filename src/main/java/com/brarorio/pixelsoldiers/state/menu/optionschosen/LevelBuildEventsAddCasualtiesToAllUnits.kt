/*
 * Build hook that adds casualties to all units once the level is built; init does nothing.
 */
package com.brarorio.pixelsoldiers.state.menu.optionschosen

import com.brarorio.pixelsoldiers.level.Level

class LevelBuildEventsAddCasualtiesToAllUnits : LevelBuildEvents {
    override fun levelJustBuilt(level: Level) {
        level.unitCollection.addCasualtiesToAllUnits()
    }

    override fun levelJustInit(level: Level) {
    }
}
