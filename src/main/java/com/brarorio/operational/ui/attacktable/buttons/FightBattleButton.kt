/*
 * A "Fight Battle" button. On click it hands its battle builder to a new OpBattleInitiator to go
 * to a tiled battle, then posts CloseMsgBox to close the message box. It is disabled when it is
 * built if the builder's tile has terrain value 11.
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

class FightBattleButton(private val battleBuilder: BattleBuilder) : OpButton("Fight Battle")
{
    init {

        // The disabled state is set once, here in init, from the tile's terrain.
        this.isDisabled = isShouldDisableFightBattleButton()
        addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                // This guard means a disabled button neither plays the sound, starts a battle nor
                // closes the box.
                if (!isDisabled) {
                    Assets.playSound(Assets.clickSound)

                    OpBattleInitiator().playerChoseToGoToTiledBattleWithTheseTwoUnits(
                            battleBuilder
                    )
                    SortingOffice.getInstance().sendPost(
                            Posts.CloseMsgBox()
                    )
                }
            }
        })
    }

    private fun isShouldDisableFightBattleButton(): Boolean {
        return battleBuilder.getTileObject().getTerrainAtTile() == 11
    }
}
