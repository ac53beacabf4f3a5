/*
 * Holds everything needed to draw one army as a grid of repeated sprites: the sprite, renderer,
 * map object, grid size and offsetter. ArmyDrawer.draw builds one instance per call and then
 * changes spriteNum for each copy. The shift methods pass the grid total and the current index to
 * the offsetter.
 */
package com.brarorio.operational.armies.renderer

import com.badlogic.gdx.graphics.g2d.Sprite
import com.brarorio.operational.armies.renderer.position.MultiSpriteOffsetter
import com.brarorio.operational.graphics.OpRenderer
import com.brarorio.operational.mapobject.OpMapObject

class MultiSpriteRenderInfo(var sprite: Sprite,
                            val renderer: OpRenderer,
                            val mapObject: OpMapObject,
                            val numberOfHorizontalSprites: Int,
                            val numberOfVerticalSprites: Int,
                            val offsetter: MultiSpriteOffsetter,
                            val justPlaceInCenter: Boolean) {
    /**
     * Index of the copy being placed, from 0 to totalNumberOfSprites - 1; ArmyDrawer sets it
     * before each positioning call.
     */
    var spriteNum = 0
    /**
     * Read once at construction, so later renderer tile-size changes do not affect this instance.
     */
    val tileWidth: Float = renderer.tileWidth
    val tileHeight: Float = renderer.tileHeight


    /**
     * Result depends on spriteNum, so it must be read after spriteNum is set for the current copy.
     */
    fun artificialShiftX(): Int {
        return offsetter.artificialShiftX(totalNumberOfSprites, spriteNum)
    }

    fun artificialShiftY(): Int {
        return offsetter.artificialShiftY(totalNumberOfSprites, spriteNum)
    }

    /**
     * Fixed one-unit gaps, recomputed on each access.
     */
    val gapBetweenSprites: Float get() {
        return 1f
    }

    val gapHeightBetweenSprites: Float get() {
        return 1f
    }

    /**
     * Grid cell count; for example 3 horizontal by 1 vertical gives 3 copies.
     */
    val totalNumberOfSprites: Int
        get() = numberOfHorizontalSprites * numberOfVerticalSprites

}
