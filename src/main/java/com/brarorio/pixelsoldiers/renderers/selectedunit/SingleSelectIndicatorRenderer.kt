/*
 * Draws the selection sprite over one unit's tile while the shared colour state is in its blink
 * phase. The sprite keeps its native region size and is anchored at the tile's bottom-left pixel,
 * e.g. tile (3,2) starts at (96, 64).
 */
package com.brarorio.pixelsoldiers.renderers.selectedunit

import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.Sprite
import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.state.game.GameState
import com.brarorio.pixelsoldiers.unit.Unit

class SingleSelectIndicatorRenderer : SelectIndicatorRenderer() {

    override fun renderBlinkingTileForThisUnit(
        unit: Unit,
        batch: Batch,
        gameState: GameState
    ) {
        // main type 5 gets no selection indicator
        if(unit.mainType != 5) {
            // The batch is begun and ended even when the blink phase draws nothing.
            batch.begin()

            val selected = Assets.selected
            if (gameState.gameWorld.colour.isAlphaBlinking) {
                setSpriteBounds(selected!!, unit)
                selected.draw(batch)
            }
            batch.end()
        }
    }

    private fun setSpriteBounds(sp: Sprite, unit: Unit) {
        sp.setBounds(
            (unit.position.x * 32).toFloat(),
            (unit.position.y * 32).toFloat(),
            sp.regionWidth.toFloat(),
            sp.regionHeight.toFloat()
        )
    }
}
