/*
 * Draws reinforcement flags for a level's units in one batch pass. A first scan over the units
 * skips begin and end entirely when no unit is flagged as reinforcements. Otherwise every unit
 * that is a reinforcement, inside the tile bounds and visible to the current player per the
 * line-of-sight manager, has its flag drawn through one shared DrawReinforcementFlag. The batch is
 * begun and ended here, so it must not already be drawing when passed in.
 */
package com.brarorio.pixelsoldiers.renderers.reinforcments

import com.badlogic.gdx.graphics.g2d.Batch
import com.brarorio.pixelsoldiers.state.game.GameState
import com.brarorio.pixelsoldiers.unit.Unit

class RenderReinforcementTiles {

    private val drawUnitFlag = DrawReinforcementFlag()

    fun renderReinforcementTiles(batch: Batch, gameState: GameState) {
        if(isAnyReinforcements(gameState)) {
            startBatch(batch)
            renderUnits(gameState, batch)
            endBatch(batch)
        }
    }

    private fun renderUnits(gameState: GameState, batch: Batch) {
        for (unit in gameState.gameWorld.level.units) {
            if(isShouldRenderUnitAsReinforcement(unit, gameState)) {
                drawUnitFlag.drawUnitFlag(unit, batch)
            }
        }
    }

    private fun isAnyReinforcements(gameState: GameState): Boolean {
        for (unit in gameState.gameWorld.level.units) {
            if(unit.isReinforcements) {
                return true
            }
        }
        return false
    }

    fun isVisible(unit: Unit, gameState: GameState): Boolean {
        return gameState.gameWorld.lineOfSightManager.isShouldRenderThisUnitForCurrentPlayer(unit)
    }

    fun isInBounds(unit: Unit, gameState: GameState): Boolean {
        return gameState.gameWorld.tileHelper.isInBounds(unit.position.x, unit.position.y)
    }

    private fun isShouldRenderUnitAsReinforcement(unit: Unit, gameState: GameState): Boolean {
        // The cheap flag test comes first, so the bounds and visibility lookups run only for
        // reinforcement units.
        return unit.isReinforcements && isInBounds(unit, gameState) && isVisible(unit, gameState)
    }

    fun startBatch(batch: Batch) {
        batch.begin()
    }

    private fun endBatch(batch: Batch) {
        batch.end()
    }
}
