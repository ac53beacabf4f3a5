/*
 * Recruit button that is enabled only when isCityHere is true. A click on the enabled button plays
 * the click sound and sends a ShowCityUi post through the SortingOffice singleton.
 */
package com.brarorio.operational.ui.armycontrolstable

import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice
import com.brarorio.operational.ui.buttons.OpButton
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.scene2djp.TextButtonJP
import com.brarorio.pixelsoldiers.xml.strings.Strings

class ButtonCityView(val world: OpWorld, val army: OpArmy, isCityHere: Boolean) : OpButton("") {

    init {
        isDisabled = !isCityHere
        setText(Strings.Recruit())
        addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                // An added ClickListener is not blocked by isDisabled, so this check keeps a
                // disabled button silent and posting nothing.
                if(!isDisabled){
                    TextButtonJP.playClickedSound()
                    SortingOffice.getInstance().sendPost(Posts.ShowCityUi())

                }
            }
        })
    }
}
