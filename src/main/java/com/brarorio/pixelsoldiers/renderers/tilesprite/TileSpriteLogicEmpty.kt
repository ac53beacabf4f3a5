/*
 * No-op logic for tile sprites that need no adjustment.
 */
package com.brarorio.pixelsoldiers.renderers.tilesprite

import com.badlogic.gdx.graphics.g2d.Sprite

class TileSpriteLogicEmpty: TileSpriteLogic {
    override fun runLogic(sprite: Sprite) {
        // intentionally empty
    }
}
