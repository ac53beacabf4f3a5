/*
 * Turns a double click on a tile into a multi-selection of the connected units there, through the
 * game world's unit selection logic.
 */
package com.brarorio.pixelsoldiers.settings.minisetting.optionsetting.doubleclick

import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.state.game.GameState

class DoubleClickEvent {
    fun trigger(gameState: GameState, tile: PointJP) {
        gameState.gameWorld.unitSelectionLogic.multiSelectConnectedUnitsHere(tile)
    }
}
