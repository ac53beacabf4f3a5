/*
 * A button labelled Cancel. When clicked, it plays the click sound and posts CloseMsgBox through
 * the SortingOffice singleton, closing the open message box without starting any battle.
 */
package com.brarorio.operational.ui.attacktable.buttons

import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice
import com.brarorio.operational.ui.buttons.OpButton
import com.brarorio.pixelsoldiers.assets.Assets

class CancelBattleButton() : OpButton("Cancel")
{

    init {
        this.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                Assets.playSound(Assets.clickSound)

                SortingOffice.getInstance().sendPost(
                        Posts.CloseMsgBox()
                )

            }
        })
    }
}
