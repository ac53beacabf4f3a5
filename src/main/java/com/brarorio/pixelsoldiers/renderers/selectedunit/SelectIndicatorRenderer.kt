/*
 * Base for the single- and multi-selection renderers, which draw one unit's blinking marker and
 * open and close the batch themselves.
 */
package com.brarorio.pixelsoldiers.renderers.selectedunit

import com.badlogic.gdx.graphics.g2d.Batch
import com.brarorio.pixelsoldiers.state.game.GameState
import com.brarorio.pixelsoldiers.unit.Unit

abstract class SelectIndicatorRenderer {

    abstract fun renderBlinkingTileForThisUnit(
        unit: Unit,
        batch: Batch,
        gameState: GameState
    )

}
