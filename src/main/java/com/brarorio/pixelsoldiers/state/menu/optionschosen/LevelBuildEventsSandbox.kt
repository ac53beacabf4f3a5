/*
 * Sandbox build hook whose built and init callbacks both leave the level unchanged.
 */
package com.brarorio.pixelsoldiers.state.menu.optionschosen

import com.brarorio.pixelsoldiers.level.Level

class LevelBuildEventsSandbox : LevelBuildEvents {
    override fun levelJustBuilt(level: Level) {
    }

    override fun levelJustInit(level: Level) {
    }
}
