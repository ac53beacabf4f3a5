/*
 * Configures the "normal" font at the full normal size from the game XML, passed through the
 * unadaptable sizing helper.
 */
package com.brarorio.pixelsoldiers.assets.style

import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter

class FontNormalUnadaptableParams : FontParams {

    override val name: String
        get() = "normal"

    override fun setUniqueFontParameters(parameter: FreeTypeFontParameter) {
        parameter.size = AssetsFonts.getFontSizeUnadaptable(databaseNormalFontSize()).toInt()
    }
}
