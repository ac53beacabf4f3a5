/*
 * Configures the "normal" font at three quarters of the normal font size read from the game XML.
 */
package com.brarorio.pixelsoldiers.assets.style

import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter

class FontNormalSmallUnadaptableParams : FontParams {

    override val name: String
        get() = "normal"

    override fun setUniqueFontParameters(parameter: FreeTypeFontParameter) {
        // A configured size of 20 passes 15f in, and toInt truncates whatever the sizing helper
        // returns.
        parameter.size = AssetsFonts.getFontSizeUnadaptable(databaseNormalFontSize() * .75f).toInt()
    }
}
