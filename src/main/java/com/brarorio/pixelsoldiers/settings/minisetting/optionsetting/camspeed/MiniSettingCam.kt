/*
 * Camera speed setting stored under its own key. It turns the chosen option into a render speed
 * multiplier.
 */
package com.brarorio.pixelsoldiers.settings.minisetting.optionsetting.camspeed

import com.brarorio.pixelsoldiers.settings.minisetting.optionsetting.MiniOptionSetting

/**
 * This file-level collection is shared, so every MiniSettingCam instance reads and changes the
 * same option state.
 */
private val optionCollection: CamOptionCollection = CamOptionCollection()

class MiniSettingCam: MiniOptionSetting(optionCollection) {
    override fun key(): String {
        return "CAM_OPTION"
    }

    fun getRenderSpeedMultiplier(): Float {
        // The cast expects each option in the collection to be a CamOption.
        return (getCurrentOption() as CamOption).modifier
    }

}
