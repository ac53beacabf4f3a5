/*
 * Build hook in which both the built and init callbacks do nothing.
 */
package com.brarorio.pixelsoldiers.state.menu.optionschosen

import com.brarorio.pixelsoldiers.level.Level

class LevelBuildEventsNull : LevelBuildEvents {
    override fun levelJustBuilt(level: Level) {
    }

    override fun levelJustInit(level: Level) {
    }
}
