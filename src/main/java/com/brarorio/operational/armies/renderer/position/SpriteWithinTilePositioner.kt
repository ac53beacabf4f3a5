/*
 * Places sprites in pixel coordinates on the map's tile grid. Each public centring call first
 * snaps the sprite to the bottom-left corner of its object's tile. It then reads that corner back
 * from sprite.x and sprite.y to work out the centred position, so the snap must come first. The
 * MultiSpriteRenderInfo path also treats several sprites on one axis, plus the gaps between them,
 * as one block centred on the tile. After that it adds the block shift and the info's artificial
 * shift.
 */
package com.brarorio.operational.armies.renderer.position

import com.badlogic.gdx.graphics.g2d.Sprite
import com.brarorio.operational.armies.renderer.MultiSpriteRenderInfo
import com.brarorio.operational.graphics.OpRenderer
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.mapobject.renderers.graphics.MultiSpriteMapObjectSize
import com.brarorio.operational.mapobject.renderers.graphics.ShiftForMultipleSprites
import com.brarorio.pixelsoldiers.datatypes.point.PointJP

class SpriteWithinTilePositioner {
    private val shiftForMultipleSprites = ShiftForMultipleSprites()
    private val multiSpriteMapObjectSize = MultiSpriteMapObjectSize()


    fun setSpritePositionToCenterOfTile(
        sprite: Sprite,
        renderer: OpRenderer,
        mapObject: OpMapObject
    ) {
        val position = mapObject.position
        setSpritePositionToBottomLeftOfTile(sprite, renderer, position)
        // Example: a 16-pixel tile with its corner at x=32 and a sprite 10 wide gives 32 + 8 - 5 =
        // 35.
        sprite.setPosition(getCenterOfTileX(sprite, renderer.tileWidth).toFloat(), getCenterOfTileY(sprite, renderer.tileHeight).toFloat())
    }

    /**
     * The result is truncated to whole pixels by toInt, and the caller turns it back into a Float.
     */
    private fun getCenterOfTileX(sprite: Sprite, tileWidth: Float): Int {
        return (sprite.x + tileWidth / 2 - sprite.width / 2).toInt()
    }

    private fun getCenterOfTileY(sprite: Sprite, tileHeight: Float): Int {
        return (sprite.y + tileHeight / 2 - sprite.height / 2).toInt()
    }

    fun setSpritePositionToCenterOfTile(info: MultiSpriteRenderInfo) {
        val sprite = info.sprite
        val renderer = info.renderer
        val position = info.mapObject.position

        setSpritePositionToBottomLeftOfTile(sprite, renderer, position)
        info.sprite.setPosition(getCenterOfTileX(info).toFloat(), getCenterOfTileY(info).toFloat())
    }

    fun setSpritePositionToBottomLeftOfTile(sprite: Sprite, renderer: OpRenderer, mapObjectPosition: PointJP) {
        val tileWidth = renderer.tileWidth
        val tileHeight = renderer.tileHeight

        // Tile coordinates times tile size give the pixel corner. For example, tile (3,2) with
        // 16x16 tiles goes to (48,32).
        sprite.setPosition(mapObjectPosition.x * tileWidth, mapObjectPosition.y * tileHeight)
    }

    private fun getCenterOfTileY(info: MultiSpriteRenderInfo): Int {
        val y = info.sprite.y + info.tileHeight / 2
        // The block offset applies only with more than one sprite on this axis and
        // justPlaceInCenter false. Otherwise the sprite is centred on its own.
        if (info.numberOfVerticalSprites > 1 && !info.justPlaceInCenter) {
            val shiftY = shiftForMultipleSprites.getShiftY(info)
            // Half the block size from getSizeOnAxis is subtracted and the result truncated.
            // shiftY and artificialShiftY are then added as whole pixels.
            return (y - getMapObjectPixelSize(info.sprite.height, info.numberOfVerticalSprites, info.gapHeightBetweenSprites) / 2).toInt() + shiftY +
                    info.artificialShiftY()
        } else {
            return (y - info.sprite.height / 2).toInt() + info.artificialShiftY()
        }
    }

    private fun getCenterOfTileX(info: MultiSpriteRenderInfo): Int {
        val x = info.sprite.x + info.tileWidth / 2

        // This mirrors the Y logic but uses gapBetweenSprites instead of gapHeightBetweenSprites.
        if (info.numberOfHorizontalSprites > 1 && !info.justPlaceInCenter) {
            val shiftX = shiftForMultipleSprites.getShiftX(info)
            return (x - getMapObjectPixelSize(info.sprite.width, info.numberOfHorizontalSprites, info.gapBetweenSprites) / 2).toInt() + shiftX +
                    info.artificialShiftX()
        } else {
            return (x - info.sprite.width / 2).toInt() + info.artificialShiftX()
        }
    }

    /**
     * The block length for a sprite count, sprite size and gap comes from
     * MultiSpriteMapObjectSize.
     */
    private fun getMapObjectPixelSize(spriteSize: Float, numberOfSpritesOnAxis: Int, gap: Float): Float {
        return multiSpriteMapObjectSize.getSizeOnAxis(numberOfSpritesOnAxis, spriteSize, gap)
    }

}
