/*
 * Sea nudge, chosen by sprite index alone; numberOfSprites is ignored on both axes.
 */
package com.brarorio.operational.armies.renderer.position

class MultiSpriteOffsetterSea : MultiSpriteOffsetter() {
    override fun artificialShiftX(numberOfSprites: Int, spriteNum: Int): Int {
        // Sprite 0 gets +1, sprite 1 gets -9 and sprite 2 gets +9. Indices above 2, or negative
        // ones, get 0.
        when(spriteNum) {
            0 -> {
                return 1
            }
            1 -> {
                return -9
            }
            2 -> {
                return 9
            }
            else -> {
                return 0
            }
        }
    }

    override fun artificialShiftY(numberOfSprites: Int, spriteNum: Int): Int {
        // Paired with X, sprite 1 is offset (-9, -10) and sprite 2 is offset (+9, +10), so they
        // sit on opposite sides of the centre.
        when(spriteNum) {
            0 -> {
                return 0
            }
            1 -> {
                return -10
            }
            2 -> {
                return 10
            }
            else -> {
                return 0
            }
        }
    }
}
