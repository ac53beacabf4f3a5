/*
 * Chooses the selection indicator each frame. When a multi-selection exists, each unit in it gets
 * the group outline; otherwise the single selected unit, if any, gets the tile marker. Each
 * per-unit call begins and ends the batch, so the caller must pass a batch that is not drawing.
 */
package com.brarorio.pixelsoldiers.renderers.selectedunit

import com.badlogic.gdx.graphics.g2d.Batch
import com.brarorio.pixelsoldiers.state.game.GameState

class SelectedUnitTileIndicatorRenderer {

    val multiSelectIndicatorRenderer = MultiSelectIndicatorRenderer()
    val singleSelectIndicatorRenderer = SingleSelectIndicatorRenderer()

    fun render(
        gameState: GameState,
        batch: Batch
    ) {
        val unitSelectionLogic = gameState.gameWorld.unitSelectionLogic

        if(unitSelectionLogic.isMultiUnitsSelected()) {
            val multiUnitsSelected = unitSelectionLogic.multiUnitsSelected
            // Indexes into the same list that the multi renderer loads into its locator on every
            // call.
            for(i in multiUnitsSelected.indices) {
                multiSelectIndicatorRenderer.renderBlinkingTileForThisUnit(
                    multiUnitsSelected[i],
                    batch,
                    gameState
                )
            }
        } else {
            val selectedUnit = unitSelectionLogic.selectedUnit
            if(selectedUnit != null){
                singleSelectIndicatorRenderer.renderBlinkingTileForThisUnit(
                    selectedUnit,
                    batch,
                    gameState
                )
            }
        }
    }
}
