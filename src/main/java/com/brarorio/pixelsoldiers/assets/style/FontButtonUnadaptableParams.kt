/*
 * Matches FontButtonAdaptableParams in name and styling except for size, which comes from
 * getFontSizeUnadaptable(20f) truncated by toInt. Border and shadow are black at 0.4 alpha, with
 * the shadow shifted 2 each way.
 */
package com.brarorio.pixelsoldiers.assets.style

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter

class FontButtonUnadaptableParams : FontParams {
    override val name: String get() {
        return "normalButton"
    }

    override fun setUniqueFontParameters(parameter: FreeTypeFontParameter) {
        parameter.size = AssetsFonts.Companion.getFontSizeUnadaptable(20f).toInt()
        parameter.borderColor = Color(0f, 0f, 0f, 0.4f)
        parameter.borderWidth = 1f
        parameter.shadowColor = Color(0f, 0f, 0f, 0.4f)
        parameter.shadowOffsetX = 2
        parameter.shadowOffsetY = 2
    }

}
