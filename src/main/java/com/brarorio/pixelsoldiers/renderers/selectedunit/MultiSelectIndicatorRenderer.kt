/*
 * Outlines each unit of a multi-selection so the group reads as one shape. One-pixel edges and
 * corner pixels are drawn only on sides with no other selected unit beside them, so borders shared
 * inside the group stay blank. The batch is begun and ended once per unit.
 */
package com.brarorio.pixelsoldiers.renderers.selectedunit

import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.Sprite
import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.state.game.GameState
import com.brarorio.pixelsoldiers.unit.Unit

class MultiSelectIndicatorRenderer : SelectIndicatorRenderer() {

    /**
     * Runs the neighbour tests; its units list is reassigned from the current multi-selection at
     * the start of every render call before any test uses it.
     */
    val unitLocator = UnitLocator()

    override fun renderBlinkingTileForThisUnit(unit: Unit, batch: Batch, gameState: GameState) {
        unitLocator.units = gameState.gameWorld.unitSelectionLogic.multiUnitsSelected
        // main type 5 gets no selection outline
        if(unit.mainType != 5) {
            batch.begin()
            val selectedMulti = Assets.selectedMulti
            // During the off phase of the blink nothing is drawn, but the batch is still begun and
            // ended.
            if (gameState.gameWorld.colour.isAlphaBlinking) {

                if(!unitLocator.isAnyUnitToTheWestOfUnit(unit)) {
                    drawLineLeft(selectedMulti!!, unit, batch, gameState)
                }
                if(!unitLocator.isAnyUnitToTheEastOfUnit(unit)) {
                    drawLineRight(selectedMulti!!, unit, batch, gameState)
                }
                if(!unitLocator.isAnyUnitToTheSouthOfUnit(unit)) {
                    drawLineBelow(selectedMulti!!, unit, batch, gameState)
                }
                if(!unitLocator.isAnyUnitToTheNorthOfUnit(unit)) {
                    drawLineAbove(selectedMulti!!, unit, batch, gameState)
                }
                // Corner pixels sit just outside the tile: offset 32 is past the right or top
                // edge, and -1 is past the left or bottom edge. For example, the south-east corner
                // of tile (2,1) lands at pixel (96, 31).
                if(!unitLocator.isAnyUnitToTheSouthEastOfUnit(unit)){
                    drawCornerPixel(selectedMulti!!, unit, batch, 32, -1)
                }
                if(!unitLocator.isAnyUnitToTheSouthWestOfUnit(unit)){
                    drawCornerPixel(selectedMulti!!, unit, batch, -1, -1)
                }
                if(!unitLocator.isAnyUnitToTheNorthEastOfUnit(unit)){
                    drawCornerPixel(selectedMulti!!, unit, batch, 32, 32)
                }
                if(!unitLocator.isAnyUnitToTheNorthWestOfUnit(unit)){
                    drawCornerPixel(selectedMulti!!, unit, batch, -1, 32)
                }
            }
            batch.end()
        }
    }

    /**
     * Resets the bounds of the shared Assets sprite before every draw, so bounds left by any
     * earlier draw have no effect.
     */
    private fun drawCornerPixel(sp: Sprite, unit: Unit, batch: Batch, xOffset: Int, yOffset: Int) {
        sp.setBounds(
            (unit.position.x * 32 + xOffset).toFloat(),
            (unit.position.y * 32 + yOffset).toFloat(),
            1f,
            1f
        )
        sp.draw(batch)
    }

    /**
     * Vertical 1x32 strip in the pixel column x*32+32, just right of the tile.
     */
    private fun drawLineRight(sp: Sprite, unit: Unit, batch: Batch, gameState: GameState) {
        sp.setBounds(
            (unit.position.x * 32 + 32).toFloat(),
            (unit.position.y * 32).toFloat(),
            1f,
            32f
        )
        sp.draw(batch)
    }

    /**
     * Vertical 1x32 strip at x*32-1, one pixel left of the tile.
     */
    private fun drawLineLeft(sp: Sprite, unit: Unit, batch: Batch, gameState: GameState) {
        sp.setBounds(
            (unit.position.x * 32 - 1).toFloat(),
            (unit.position.y * 32).toFloat(),
            1f,
            32f
        )
        sp.draw(batch)
    }

    /**
     * Horizontal 32x1 strip in the row y*32+32, just above the tile.
     */
    private fun drawLineAbove(sp: Sprite, unit: Unit, batch: Batch, gameState: GameState) {
        sp.setBounds(
            (unit.position.x * 32).toFloat(),
            (unit.position.y * 32 + 32).toFloat(),
            32f,
            1f
        )
        sp.draw(batch)
    }

    /**
     * Horizontal 32x1 strip at y*32-1, one pixel below the tile.
     */
    private fun drawLineBelow(sp: Sprite, unit: Unit, batch: Batch, gameState: GameState) {
        sp.setBounds(
            (unit.position.x * 32).toFloat(),
            (unit.position.y * 32 - 1).toFloat(),
            32f,
            1f
        )
        sp.draw(batch)
    }
}
