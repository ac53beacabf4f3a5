/*
 * A main menu button labelled "Exit". When clicked, it plays the click sound and shows an exit
 * confirmation message box rather than closing the app itself.
 */
package com.brarorio.pixelsoldiers.state.menu.buttons

import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.brarorio.operational.ui.buttons.OpButton
import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.state.message.msgboxs.MsgBoxExitAppConfirmation

class MainMenuQuitButton : OpButton("Exit") {

    init {
        addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                Assets.playSound(Assets.clickSound)
                // Creates a new message box on every click.
                MsgBoxExitAppConfirmation().show()
            }
        })
    }
}
