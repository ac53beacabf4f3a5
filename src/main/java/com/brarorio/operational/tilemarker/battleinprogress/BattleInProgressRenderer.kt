/*
 * Draws a battle marker's icon centred on the tile midpoint that the marker computes. It uses the
 * current animation frame at full opacity and at its natural region size, then stores the drawn
 * position back on the marker.
 */
package com.brarorio.operational.tilemarker.battleinprogress

import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.math.Vector2
import com.brarorio.operational.graphics.OpRenderer
import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite

class BattleInProgressRenderer(var animateSprite: AnimateSprite)  {

    fun render(battleInProgress: BattleInProgress, opRenderer: OpRenderer) {
        val spriteToRender = getSpriteToRender(opRenderer)
        spriteToRender.setAlpha(1f)
        spriteToRender.setSize(spriteToRender.regionWidth.toFloat(), spriteToRender.regionHeight.toFloat())
        val iconRenderPosition = getIconRenderPosition(opRenderer.tileWidth, opRenderer.tileHeight, battleInProgress, spriteToRender)
        battleInProgress.iconLastRenderedPosition = iconRenderPosition
        spriteToRender.setPosition(iconRenderPosition.x, iconRenderPosition.y)
        spriteToRender.draw(opRenderer.batch)
    }

    private fun getSpriteToRender(opRenderer: OpRenderer): Sprite {
        // The frame is picked from Assets.battleInProgress using the renderer's stateTime.
        return Assets.battleInProgress.getKeyFrame(opRenderer.stateTime, 0)
    }

    private fun getIconRenderPosition(tileWidth: Float, tileHeight: Float, battleInProgress: BattleInProgress, sprite: Sprite): Vector2 {
        // Converts tile units to pixels and centres the sprite: tile x 4.5, tile width 32 and
        // sprite width 16 give 4.5*32 + 16 - 8 = 152.
        return Vector2(battleInProgress.iconTilePosition.x * tileWidth + tileWidth / 2 - sprite.width / 2,
                battleInProgress.iconTilePosition.y * tileHeight + tileHeight / 2 - sprite.height / 2)
    }
}
