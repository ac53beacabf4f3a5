/*
 * Applies the shared button style setup, then sets the font to the unadaptable button font and
 * overrides any font set before.
 */
package com.brarorio.pixelsoldiers.assets.style

import com.badlogic.gdx.scenes.scene2d.ui.TextButton

class TextButtonStyleSetup : ButtonStyleSetup() {

    fun setupTextButtonStyle(name: String, buttonStyle: TextButton.TextButtonStyle) {
        super.setupButtonStyle(name, buttonStyle)
        buttonStyle.font = AssetsFonts.fontButtonUnadaptable
    }
}
