/*
 * Text button style whose getStyle applies the given font only after setup has named the style.
 */
package com.brarorio.pixelsoldiers.assets.style

import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.scenes.scene2d.ui.TextButton

class TextButtonStyleJp : TextButton.TextButtonStyle() {

    private var setup: Boolean = false

    /**
     * Before setup, the font argument is ignored and the style is filled again under the name
     * "null", which leaves the unadaptable button font in place.
     */
    fun getStyle(bitmapFont: BitmapFont): TextButton.TextButtonStyle {
        if (!setup) {
            mockSetup()
            return this
        }

        font = bitmapFont
        return this
    }

    private fun mockSetup() {
        val style = "null"
        TextButtonStyleSetup().setupTextButtonStyle(style, this)
    }

    fun setup(name: String) {
        TextButtonStyleSetup().setupTextButtonStyle(name, this)
        setup = true
    }
}
