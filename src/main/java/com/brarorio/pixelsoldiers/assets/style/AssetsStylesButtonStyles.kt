/*
 * Builds and holds the game's button styles. setup fills every public style from a drawable name
 * prefix. It does this through setupTextButtonStyle and setupImageButtonStyle, which make a new
 * style object on each call. It also gives each of the five private TextButtonStyleJp holders a
 * prefix. Later, the Op getters hand each holder AssetsFonts.fontTextButtonOp. setup has to run
 * before any style is read, and the Op getters also need that font loaded; isInit reports whether
 * both are in place.
 */
package com.brarorio.pixelsoldiers.assets.style

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle

class AssetsStylesButtonStyles{
    private val textButtonStyleRedOpJp = TextButtonStyleJp()
    private val textButtonStyleOpJp = TextButtonStyleJp()
    private val textButtonStyleHiddenButtonJp = TextButtonStyleJp()
    private val textButtonStyleCheckBoxJp = TextButtonStyleJp()
    private val textButtonStyleCheckBoxSimpleJp = TextButtonStyleJp()

    /**
     * Public styles start as empty defaults and setup replaces them rather than filling them, so a
     * widget handed one of these before setup keeps the empty object.
     */
    var sandboxFactionButtonStyle = ImageButton.ImageButtonStyle()
    var twitterButtonStyle = TextButton.TextButtonStyle()
    var discordButtonStyle = TextButton.TextButtonStyle()
    var creditsButtonStyle = TextButton.TextButtonStyle()
    var optionsButtonStyle = TextButton.TextButtonStyle()
    var textButtonStyleRed = TextButton.TextButtonStyle()
        private set
    var textButtonStyle = TextButton.TextButtonStyle()
        private set
    var textButtonStyleGreen = TextButton.TextButtonStyle()
        private set

    fun setup() {
        sandboxFactionButtonStyle = setupImageButtonStyle("countryButtons/SandboxFactionButton/button")
        twitterButtonStyle = setupTextButtonStyle("twitter")
        discordButtonStyle = setupTextButtonStyle("discord")
        creditsButtonStyle = setupTextButtonStyle("creditsButton")
        optionsButtonStyle = setupTextButtonStyle("optionsButton")
        textButtonStyleRed = setupTextButtonStyle("buttonRed")
        textButtonStyleGreen = setupTextButtonStyle("buttonGreen")

        textButtonStyle = setupTextButtonStyle("button")
        // Only the plain style gets a gray disabled font colour here; the other public text styles
        // are not given one in this method.
        textButtonStyle.disabledFontColor = Color.GRAY

        //fonts
        textButtonStyleRedOpJp.setup("buttonRed")
        // Each holder gets only a drawable prefix and a gray disabled colour at setup; its font
        // arrives later through getStyle.
        textButtonStyleRedOpJp.disabledFontColor = Color.GRAY
        textButtonStyleOpJp.setup("button")
        textButtonStyleOpJp.disabledFontColor = Color.GRAY
        textButtonStyleHiddenButtonJp.setup("hidden")
        textButtonStyleHiddenButtonJp.disabledFontColor = Color.GRAY
        textButtonStyleCheckBoxJp.setup("checkbox")
        textButtonStyleCheckBoxJp.disabledFontColor = Color.GRAY
        textButtonStyleCheckBoxSimpleJp.setup("checkboxSimple")
        textButtonStyleCheckBoxSimpleJp.disabledFontColor = Color.GRAY
    }

    /**
     * A new TextButtonStyleSetup fills the new style from the prefix, so "discord" becomes the
     * contents of discordButtonStyle.
     */
    private fun setupTextButtonStyle(name: String): TextButtonStyle {
        val textButtonStyle = TextButtonStyle()
        val setup = TextButtonStyleSetup()
        setup.setupTextButtonStyle(name, textButtonStyle)
        return textButtonStyle
    }

    /**
     * The sandbox prefix countryButtons/SandboxFactionButton/button has the same path shape that
     * CountryButtonCollection builds for each country.
     */
    private fun setupImageButtonStyle(name: String): ImageButtonStyle {
        val imageButtonStyle = ImageButtonStyle()
        val setup = ImageButtonStyleSetup()
        setup.setupImageButtonStyle(name, imageButtonStyle)
        return imageButtonStyle
    }

    fun getTextButtonStyleRedOp(): TextButtonStyle {
        // AssetsFonts.fontTextButtonOp is read on every call, not stored at setup, so each getter
        // reflects whichever font is current.
        return textButtonStyleRedOpJp.getStyle(AssetsFonts.Companion.fontTextButtonOp)
    }

    fun getTextButtonStyleOp(): TextButtonStyle {
        return textButtonStyleOpJp.getStyle(AssetsFonts.Companion.fontTextButtonOp)
    }

    fun getTextButtonStyleHidden(): TextButtonStyle {
        return textButtonStyleHiddenButtonJp.getStyle(AssetsFonts.Companion.fontTextButtonOp)
    }

    fun getTextButtonStyleCheckBox(): TextButtonStyle {
        return textButtonStyleCheckBoxJp.getStyle(AssetsFonts.Companion.fontTextButtonOp)
    }

    fun getTextButtonStyleCheckBoxSimple(): TextButtonStyle {
        return textButtonStyleCheckBoxSimpleJp.getStyle(AssetsFonts.Companion.fontTextButtonOp)
    }

    /**
     * Returns false when the font is null, when the Op style comes back null, or when either check
     * throws, so callers can poll it before using the Op getters.
     */
    fun isInit(): Boolean {
        try{
            if(AssetsFonts.Companion.fontTextButtonOp == null){return false}
            if(this.getTextButtonStyleOp() == null){return false}
            return true
        }catch(e: Exception){
            return false
        }
    }
}
