/*
 * Wraps a text button that serves as one tab of a game options table and swaps its look between a
 * default style and a red active style. modeWhenPressed links a click to a click sound and a fixed
 * mode number sent to the options table. styleDefault and styleActive only change the style, so
 * the caller decides which tab looks active.
 */
package com.brarorio.pixelsoldiers.state.game.menu.optiontables.tabs

import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.brarorio.operational.ui.buttons.OpButton
import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.assets.style.Styles
import com.brarorio.pixelsoldiers.state.game.menu.optiontables.GameOptionsTable

class OptionsTab(s: String) {
    private val defaultStyle: TextButton.TextButtonStyle
    private val activeStyle: TextButton.TextButtonStyle
    val button = OpButton("")

    /**
     * Each call adds one more listener, and that listener keeps this mode and table for later
     * clicks.
     */
    fun modeWhenPressed(mode: Int, gameStateTableOptions: GameOptionsTable) {
        button.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                Assets.playSound(Assets.clickSound)
                gameStateTableOptions.setMode(mode)
            }
        })
    }

    fun styleDefault() {
        button.setStyle(defaultStyle)
    }

    fun styleActive() {
        button.setStyle(activeStyle)
    }

    /**
     * Kotlin runs property initializers and init blocks in the order they are written, so button
     * already exists here and its empty label is replaced by s.
     */
    init {
        defaultStyle = OpButton.getDefaultStyle()
        activeStyle = Styles.textButtonStyles.getTextButtonStyleRedOp()
        button.setText(s)
    }
}
