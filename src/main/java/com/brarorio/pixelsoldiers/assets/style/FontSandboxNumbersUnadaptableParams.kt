/*
 * Configures the "blocky" font for sandbox numbers: base size 28, white glyphs and a black border
 * two pixels wide.
 */
package com.brarorio.pixelsoldiers.assets.style

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter

class FontSandboxNumbersUnadaptableParams : FontParams {

    override val name: String
        get() = "blocky"

    override fun setUniqueFontParameters(parameter: FreeTypeFontParameter) {
        // The size is fixed here and does not depend on the game XML setting, unlike the "normal"
        // font parameters.
        parameter.size = AssetsFonts.getFontSizeUnadaptable(28f).toInt()
        parameter.color = Color.WHITE
        parameter.borderColor = Color.BLACK
        parameter.borderWidth = 2f
    }
}
