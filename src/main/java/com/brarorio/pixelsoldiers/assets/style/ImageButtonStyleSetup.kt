/*
 * Applies the shared button style setup to an image button style and adds nothing beyond that
 * setup.
 */
package com.brarorio.pixelsoldiers.assets.style

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton

class ImageButtonStyleSetup : ButtonStyleSetup() {

    fun setupImageButtonStyle(name: String, buttonStyle: ImageButton.ImageButtonStyle) {
        super.setupButtonStyle(name, buttonStyle)
    }
}
