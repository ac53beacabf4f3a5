/*
 * Parameters named normal whose setUniqueFontParameters changes nothing, so the given
 * FreeTypeFontParameter keeps the values it arrives with.
 */
package com.brarorio.pixelsoldiers.assets.style

import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter

class FontNormalAdaptableParams: FontParams{
    override val name: String get() {
        return "normal"
    }

    override fun setUniqueFontParameters(parameter: FreeTypeFontParameter) {

    }

}
