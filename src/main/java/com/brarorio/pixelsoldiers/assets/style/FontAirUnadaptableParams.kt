/*
 * Font parameters named blocky: size from getFontSizeUnadaptable(8f), truncated by toInt. The
 * glyphs are white with a black border of width 1 and gamma 0.9.
 */
package com.brarorio.pixelsoldiers.assets.style

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter

class FontAirUnadaptableParams: FontParams{
    override val name: String get() {
        return "blocky"
    }

    override fun setUniqueFontParameters(parameter: FreeTypeFontParameter) {
        parameter.size = AssetsFonts.Companion.getFontSizeUnadaptable(8f).toInt()
        parameter.color = Color.WHITE
        parameter.borderColor = Color.BLACK
        parameter.borderWidth = 1f
        parameter.gamma = 0.9f
    }
}
