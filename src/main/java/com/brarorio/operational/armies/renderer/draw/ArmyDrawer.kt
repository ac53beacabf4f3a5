/*
 * Draws an army by stamping one sprite several times. draw fetches the army's sprite for the
 * renderer's stateTime and builds a MultiSpriteRenderInfo from the subclass's grid size, offsetter
 * and centring flag. It then loops over each grid index, lets the subclass move the sprite, and
 * draws it to the renderer's batch. Subclasses choose layout and grid shape.
 */
package com.brarorio.operational.armies.renderer.draw

import com.badlogic.gdx.graphics.g2d.Sprite
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.renderer.MultiSpriteRenderInfo
import com.brarorio.operational.armies.renderer.position.MultiSpriteOffsetter
import com.brarorio.operational.armies.renderer.spritegetter.ArmySpriteGetter
import com.brarorio.operational.graphics.OpRenderer

abstract class ArmyDrawer {

    val armySpriteGetter = ArmySpriteGetter()

    fun draw(army: OpArmy, renderer: OpRenderer) {
        // A null sprite skips the army entirely, so nothing is drawn.
        val sprite: Sprite? = armySpriteGetter.getSprite(army, renderer.stateTime)
        if (sprite != null) {
            // spriteOffsetter is read once here, so one offsetter serves every copy in this call.
            val multiSpriteRenderInfo = MultiSpriteRenderInfo(sprite, renderer, army, spritesToDisplayOnX(army), spritesToDisplayOnY(army), spriteOffsetter, isJustPlaceInCenter(army))
            // Same product as info.totalNumberOfSprites; a zero or negative count draws nothing.
            val numberToDraw = spritesToDisplayOnX(army) * spritesToDisplayOnY(army)
            for (i in 0 until numberToDraw) {
                // The same Sprite object is reused, so spriteNum and then the position must be set
                // before each draw, or every copy lands on the last position.
                multiSpriteRenderInfo.spriteNum = i
                setArmySpritePosition(multiSpriteRenderInfo)
                sprite.draw(renderer.batch)
            }
        }
    }

    abstract fun setArmySpritePosition(info: MultiSpriteRenderInfo)

    abstract val spriteOffsetter : MultiSpriteOffsetter

    abstract fun spritesToDisplayOnX(army: OpArmy) : Int

    abstract fun spritesToDisplayOnY(army: OpArmy) : Int

    abstract fun getFlagOffsetX(numSprites: Int): Int

    abstract fun getFlagOffsetY(numSprites: Int): Int

    abstract fun isJustPlaceInCenter(army: OpArmy) : Boolean
}
