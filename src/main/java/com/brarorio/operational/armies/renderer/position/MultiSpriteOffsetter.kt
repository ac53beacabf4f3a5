/*
 * Supplies per-sprite pixel nudges for multi-sprite rendering. By default both axes return zero;
 * subclasses override them.
 */
package com.brarorio.operational.armies.renderer.position

open class MultiSpriteOffsetter {

    open fun artificialShiftX(numberOfSprites: Int, spriteNum: Int): Int {
        return 0
    }

    open fun artificialShiftY(numberOfSprites: Int, spriteNum: Int): Int {
        return 0
    }
}
