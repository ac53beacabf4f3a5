/*
 * Per-sprite hook that can adjust a tile's Sprite, such as its rotation.
 */
package com.brarorio.pixelsoldiers.renderers.tilesprite

import com.badlogic.gdx.graphics.g2d.Sprite

interface TileSpriteLogic {
    fun runLogic(sprite: Sprite)
}
