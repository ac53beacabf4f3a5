/*
 * Gives the AI a defensibility score for a tile and unit by passing both to a new
 * AiTileDefensibleRating built over the shared game state.
 */
package com.brarorio.pixelsoldiers.ai_new.commanderhelp

import com.brarorio.pixelsoldiers.ai_new.lieutenantlogic.helpers.AiTileDefensibleRating
import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.state.game.GameState
import com.brarorio.pixelsoldiers.unit.Unit

class CommanderCortexTerrain(private val gameState: GameState) {
    fun tileDefensibleRating(tilePos: PointJP, unit: Unit): Float {
        // A new rater is built on each call, and this class caches nothing between calls.
        val aiTileDefensibleRating = AiTileDefensibleRating(
            gameState,
        )
        return aiTileDefensibleRating.tileDefensibleRating(tilePos, unit)
    }
}
