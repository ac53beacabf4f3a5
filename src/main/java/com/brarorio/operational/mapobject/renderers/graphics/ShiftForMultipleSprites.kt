/*
 * Computes the pixel offset of a sprite within a multi-sprite group from its index: every sprite
 * before it adds its own size plus one gap, and the sum is truncated to Int.
 */
package com.brarorio.operational.mapobject.renderers.graphics

import com.brarorio.operational.armies.renderer.MultiSpriteRenderInfo

class ShiftForMultipleSprites {
    fun getShiftX(info: MultiSpriteRenderInfo): Int {
        val additionalSpriteShiftX = (info.sprite.width * info.spriteNum + info.gapBetweenSprites * info.spriteNum).toInt()
        return additionalSpriteShiftX
    }

    fun getShiftY(info: MultiSpriteRenderInfo): Int {
        // The y offset also adds artificialShiftY(): with height 10, gap 2 and spriteNum 3 the
        // shift is 36 plus that amount.
        val additionalSpriteShiftY = (info.sprite.height * info.spriteNum + info.gapBetweenSprites * info.spriteNum).toInt() + info.artificialShiftY()
        return additionalSpriteShiftY
    }
}
