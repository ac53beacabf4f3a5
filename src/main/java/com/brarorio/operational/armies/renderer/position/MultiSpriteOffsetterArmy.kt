/*
 * Army nudge: only sprite 1 of exactly two sprites moves, by 2 pixels on X. With one, three or
 * more sprites, nothing moves.
 */
package com.brarorio.operational.armies.renderer.position

class MultiSpriteOffsetterArmy : MultiSpriteOffsetter() {

    override fun artificialShiftX(numberOfSprites: Int, spriteNum: Int): Int {
        if (numberOfSprites == 2 && spriteNum == 1) {
            return 2
        }
        return 0
    }

    override fun artificialShiftY(numberOfSprites: Int, spriteNum: Int): Int {
        return 0
    }
}
