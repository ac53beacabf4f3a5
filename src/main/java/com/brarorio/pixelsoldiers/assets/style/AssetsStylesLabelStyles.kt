/*
 * Builds the label styles used across the game. setup reads fonts from AssetsFonts and parchment
 * backgrounds from Assets at call time, so those must already be loaded. It replaces each public
 * LabelStyle with a new one that pairs a font with a colour. The Op variant works differently: its
 * holder keeps only a black font colour and is given AssetsFonts.fontNormalAdaptable on each
 * getLabelStyleOp call.
 */
package com.brarorio.pixelsoldiers.assets.style

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle
import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.reference.colour.Colour

class AssetsStylesLabelStyles {
    private val labelStyleOpJp = LabelStyleJp()

    /**
     * Empty defaults until setup runs; setup assigns new objects, so earlier references keep the
     * empty style.
     */
    var labelStyleRecoveryNumbers = LabelStyle()
    var labelStyle = LabelStyle()
    var labelStyleParchment = LabelStyle()
    var labelStyleParchmentBorderOnly = LabelStyle()
    var labelStyleParchmentBorderOnlyNoShadow = LabelStyle()
    var labelWhiteStyle = LabelStyle()
    var labelTinyStyle = LabelStyle()
    var labelTinyNightStyle = LabelStyle()
    var labelStyleGameProgress = LabelStyle()
    var labelStyleSandboxNumbers = LabelStyle()
    var labelStyleAir = LabelStyle()

    fun setup() {
        labelStyleOpJp.fontColor = Color.BLACK
        labelStyle = LabelStyle(AssetsFonts.fontNormalUnadaptable, Color.BLACK)

        // The three parchment styles share font and black text and differ only in background
        // patch.
        labelStyleParchment = LabelStyle(AssetsFonts.fontNormalUnadaptable, Color.BLACK)
        labelStyleParchment.background = Assets.parchmentPatch
        labelStyleParchmentBorderOnly = LabelStyle(AssetsFonts.fontNormalUnadaptable, Color.BLACK)
        labelStyleParchmentBorderOnly.background = Assets.parchmentPatchBorderOnly
        labelStyleParchmentBorderOnlyNoShadow = LabelStyle(AssetsFonts.fontNormalUnadaptable, Color.BLACK)
        labelStyleParchmentBorderOnlyNoShadow.background = Assets.parchmentPatchBorderOnlyNoShadow

        labelWhiteStyle = LabelStyle(AssetsFonts.fontNormalUnadaptable, Color.WHITE)
        labelTinyStyle = LabelStyle(AssetsFonts.fontNormalSmallUnadaptable, Color.BLACK)
        labelTinyNightStyle = LabelStyle(AssetsFonts.fontNormalSmallUnadaptable, Color.WHITE)
        labelStyleGameProgress = LabelStyle(AssetsFonts.fontButtonUnadaptable, Color.WHITE)
        labelStyleSandboxNumbers = LabelStyle(AssetsFonts.fontSandboxNumbersUnadaptable, Color.WHITE)
        // The air and recovery labels take their colours from Colour constants instead of plain
        // black or white.
        labelStyleAir = LabelStyle(AssetsFonts.fontAirUnadaptable, Colour.COLOR_CASUALTIES)
        labelStyleRecoveryNumbers = LabelStyle(AssetsFonts.fontGameWorldUnadaptable, Colour.COLOR_RECOVERED)
    }

    fun getLabelStyleOp(): LabelStyle {
        return labelStyleOpJp.getStyle(AssetsFonts.fontNormalAdaptable)
    }
}
