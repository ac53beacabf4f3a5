/*
 * Fills a libGDX ButtonStyle from drawables named after a prefix, so "buttonRed" reads
 * buttonRed.up, buttonRed.down, buttonRed.disabled and buttonRed.checked.
 */
package com.brarorio.pixelsoldiers.assets.style

import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle
import com.brarorio.pixelsoldiers.assets.AssetGetter

open class ButtonStyleSetup{
    fun setupButtonStyle(name: String, buttonStyle: ButtonStyle){
        buttonStyle.up = AssetGetter.getDrawable("$name.up")

        try{
            // If the down lookup fails, the up drawable is reused; disabled falls back to the
            // shared button.disabled, and checked is left null. The up lookup has no fallback, so
            // its failure propagates.
            buttonStyle.down = AssetGetter.getDrawable("$name.down")
        }catch(e: Exception){
            buttonStyle.down = AssetGetter.getDrawable("$name.up")
        }

        try{
            buttonStyle.disabled = AssetGetter.getDrawable("$name.disabled")
        }catch(e: Exception){
            buttonStyle.disabled = AssetGetter.getDrawable("button.disabled")
        }

        try{
            buttonStyle.checked = AssetGetter.getDrawable("$name.checked")
        }catch(e: Exception){
            buttonStyle.checked = null
        }

        buttonStyle.pressedOffsetX = 1f
        buttonStyle.pressedOffsetY = -1f

        buttonStyle.unpressedOffsetY = -10f
    }
}
