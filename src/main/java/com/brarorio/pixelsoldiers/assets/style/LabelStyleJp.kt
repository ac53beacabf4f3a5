/*
 * Label style with black text that starts out with the unadaptable normal font.
 */
package com.brarorio.pixelsoldiers.assets.style

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.scenes.scene2d.ui.Label

class LabelStyleJp : Label.LabelStyle() {

    init {
        font = AssetsFonts.fontNormalUnadaptable
        fontColor = Color.BLACK
    }

    /**
     * Changes the font on this same instance and returns it, so anyone already holding this style
     * sees the new font too.
     */
    fun getStyle(bitmapFont: BitmapFont): Label.LabelStyle {
        font = bitmapFont
        return this
    }
}
