/*
 * Exposes the game speed setting under the key SPEED_OPTION and turns its selected option into a
 * render speed multiplier.
 */
package com.brarorio.pixelsoldiers.settings.minisetting.optionsetting.speed

import com.brarorio.pixelsoldiers.settings.minisetting.optionsetting.MiniOptionSetting

/**
 * One collection at file level, shared by every MiniSettingGameSpeed instance.
 */
private val speedOptionCollection = SpeedOptionCollection()

class MiniSettingGameSpeed : MiniOptionSetting(speedOptionCollection) {

    override fun key(): String {
        return "SPEED_OPTION"
    }

    fun getRenderSpeedMultiplier(isVisibleToCurrentPlayer: Boolean, isAiTurn: Boolean): Float {
        // Scales the fast-forward factor by the selected option's modifier; the cast throws if the
        // current option is not a SpeedOption.
        return FastForwardUnitRenderMoveSpeed.getMultiplier(isVisibleToCurrentPlayer, isAiTurn) * (getCurrentOption() as SpeedOption).modifier
    }

    // Treats the moving unit as visible to the current player.
    fun getRenderSpeedMultiplier(isAiTurn: Boolean): Float {
        return getRenderSpeedMultiplier(true, isAiTurn)
    }
}
