/*
 * An "Auto" button. When clicked, it plays the click sound and passes its battle builder to a new
 * OpBattleInitiator, which posts an automated battle for the player. It then posts CloseMsgBox
 * through the SortingOffice singleton to close the message box.
 */
package com.brarorio.operational.ui.attacktable.buttons

import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.brarorio.operational.battle.battlebuilder.BattleBuilder
import com.brarorio.operational.optotactical.initiate.OpBattleInitiator
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice
import com.brarorio.operational.ui.buttons.OpButton
import com.brarorio.pixelsoldiers.assets.Assets

class FightAutoBattleButton(battleBuilder: BattleBuilder) : OpButton("Auto")
{

    init {
        addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                Assets.playSound(Assets.clickSound)

                // The battle is posted before the close message is sent.
                OpBattleInitiator().postAutomatedBattleByPlayer(battleBuilder)
                SortingOffice.getInstance().sendPost(
                        Posts.CloseMsgBox()
                )

            }
        })
    }
}
