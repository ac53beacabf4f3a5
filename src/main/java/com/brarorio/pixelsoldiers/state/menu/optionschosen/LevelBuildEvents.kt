/*
 * Callbacks run on a level once it is built and once it is initialised.
 */
package com.brarorio.pixelsoldiers.state.menu.optionschosen

import com.brarorio.pixelsoldiers.level.Level

interface LevelBuildEvents {
    fun levelJustBuilt(level: Level)
    fun levelJustInit(level: Level)
}
