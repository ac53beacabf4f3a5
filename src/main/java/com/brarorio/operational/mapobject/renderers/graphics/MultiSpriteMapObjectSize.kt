/*
 * Computes the length along one axis of a row of equal sprites with gaps between them: n sprites
 * plus n-1 gaps.
 */
package com.brarorio.operational.mapobject.renderers.graphics

class MultiSpriteMapObjectSize {
    fun getSizeOnAxis(numberOfSpritesOnAxis: Int, spriteSize: Float, gap: Float): Float {
        return sizeOfSpritesTogether(numberOfSpritesOnAxis, spriteSize) + sizeOfGap(numberOfSpritesOnAxis, gap)
    }

    private fun sizeOfGap(numberOfSpritesOnAxis: Int, gap: Float): Float {
        // Three sprites of 16 with gap 2 give 48 + 2*2 = 52; a count below 1 adds no gap.
        return if (numberOfSpritesOnAxis < 1) 0f else (numberOfSpritesOnAxis - 1) * sizeOfSpritesTogether(1, gap)
    }

    private fun sizeOfSpritesTogether(numberOfSpritesOnAxis: Int, spriteSize: Float): Float {
        return numberOfSpritesOnAxis * spriteSize
    }
}
