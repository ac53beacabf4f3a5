/*
 * Names a font and writes that font's own settings into a shared FreeType parameter.
 */
package com.brarorio.pixelsoldiers.assets.style

import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter

interface FontParams {

    val name: String

    fun setUniqueFontParameters(parameter: FreeTypeFontParameter)
}
