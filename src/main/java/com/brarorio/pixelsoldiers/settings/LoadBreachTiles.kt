/*
 * Rebuilds the game world's breach tile list from preferences by reading a stored count and then a
 * level and a position for each index. Any exception while reading leaves the list empty rather
 * than partly filled.
 */
package com.brarorio.pixelsoldiers.settings

import com.badlogic.gdx.Preferences
import com.brarorio.pixelsoldiers.datatypes.point.PointJP
import com.brarorio.pixelsoldiers.entities.breach.BreachTile
import com.brarorio.pixelsoldiers.state.game.GameState

class LoadBreachTiles(val gameState: GameState) {

    fun load(prefs: Preferences) {
        gameState.gameWorld.breachTiles.clear()
        try {
            attemptToLoadBreaches(prefs)
        } catch (ignored: Exception) {
            // Clearing again drops the tiles already added before the failure.
            gameState.gameWorld.breachTiles.clear()
        }
    }

    private fun attemptToLoadBreaches(prefs: Preferences) {
        val totalBreaches = if (prefs.contains("TOTAL_BREACH_TILES")) prefs.getInteger("TOTAL_BREACH_TILES") else 0

        for (i in 0 until totalBreaches) {

            val position = PointJP()

            // Missing keys fall back to level 0 and PointJP's default coordinates, so a tile is
            // still added for every index below the count.
            var level = 0f
            if (prefs.contains("$i.BREACH_TILE_LEVEL")) level = prefs.getFloat("$i.BREACH_TILE_LEVEL")
            if (prefs.contains("$i.BREACH_TILE_POS_X")) position.x = prefs.getInteger("$i.BREACH_TILE_POS_X")
            if (prefs.contains("$i.BREACH_TILE_POS_Y")) position.y = prefs.getInteger("$i.BREACH_TILE_POS_Y")

            val breachTile = BreachTile(position, level)

            gameState.gameWorld.breachTiles.add(breachTile)
        }
    }

}
