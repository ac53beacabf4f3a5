/*
 * Holds a save-disk renderer whose methods take a GameStateStage or no arguments.
 */
package com.brarorio.pixelsoldiers.renderers

import com.brarorio.pixelsoldiers.state.game.GameStateStage

class RenderSaveDisk {
    fun execute(gameStateStage: GameStateStage) {
    }

    fun startShowingDisk() {
    }

    private fun buildTable(gameStateStage: GameStateStage) {
    }
}
