/*
 * Font parameters named normalButton: size from getFontSizeAdaptable(20f), truncated by toInt, so
 * 19.7 would become 19. It adds a black border and a black shadow offset 2 by 2, both at 0.4
 * alpha.
 */
package com.brarorio.pixelsoldiers.assets.style

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter

class FontButtonAdaptableParams : FontParams {
    override val name: String get() {
        return "normalButton"
    }

    override fun setUniqueFontParameters(parameter: FreeTypeFontParameter) {
        parameter.size = AssetsFonts.Companion.getFontSizeAdaptable(20f).toInt()
        parameter.borderColor = Color(0f, 0f, 0f, 0.4f)
        parameter.borderWidth = 1f
        parameter.shadowColor = Color(0f, 0f, 0f, 0.4f)
        parameter.shadowOffsetX = 2
        parameter.shadowOffsetY = 2
    }

}
