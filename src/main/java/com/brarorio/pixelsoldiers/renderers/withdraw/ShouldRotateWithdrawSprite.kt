/*
 * Sets a withdraw sprite's rotation from the level's edge for one country. Edges 0, 1, 2 and 3
 * give 180, 0, 270 and 90 degrees, and any other value leaves the rotation unchanged.
 */
package com.brarorio.pixelsoldiers.renderers.withdraw

import com.badlogic.gdx.graphics.g2d.Sprite
import com.brarorio.pixelsoldiers.renderers.tilesprite.TileSpriteLogic
import com.brarorio.pixelsoldiers.state.game.GameState

class ShouldRotateWithdrawSprite(
    val gameState: GameState,
    val country: Int
): TileSpriteLogic {

    override fun runLogic(sprite: Sprite) {
        val edge = gameState.gameWorld.level.getEdge(country)
        when (edge) {
           0 -> { sprite.rotation = 180f }
            1 -> { sprite.rotation = 0f }
            2 -> { sprite.rotation = 270f }
            3 -> { sprite.rotation = 90f }
        }
    }
}
