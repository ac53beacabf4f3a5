package com.brarorio.pixelsoldiers.assetobject

import com.badlogic.gdx.graphics.g2d.Sprite

/**
 * A copy of a sprite that can be found by name, e.g. a flag by its country name.
 */
class NamedSprite(val name: String, sprite: Sprite) : Sprite(sprite) {

    /**
     * Frees the whole texture behind the sprite, as AssetDisposal does.
     */
    fun dispose() {
        texture.dispose()
    }
}
