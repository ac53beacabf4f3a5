/*
 * Draws a withdraw icon on every withdraw-zone tile belonging to either of the map's first two
 * countries. Each of the two countries has its own TileSprite, so each can carry its own rotation
 * logic. That logic is attached lazily, on the first tile drawn for that country. render opens and
 * closes the batch itself and skips both when the level has no withdraw zones, so the batch must
 * not already be begun when it is called.
 */
package com.brarorio.pixelsoldiers.renderers.withdraw

import com.badlogic.gdx.graphics.g2d.Batch
import com.brarorio.pixelsoldiers.assets.Assets
import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.level.zones.ZoneCollection
import com.brarorio.pixelsoldiers.level.zones.ZoneTile
import com.brarorio.pixelsoldiers.level.zones.withdraw.WithdrawTurn
import com.brarorio.pixelsoldiers.renderers.tilesprite.TileSprite
import com.brarorio.pixelsoldiers.state.game.GameState

class RenderWithdrawIconTiles(
    val gameState: GameState
) {
    private val withdrawTurn = WithdrawTurn()
    private val withdrawTileSpriteA = TileSprite(Assets.withdraw)
    private val withdrawTileSpriteB = TileSprite(Assets.withdraw)

    /**
     * The passed gameState supplies the zones and the animation time, while the country ids come
     * from the gameState given to the constructor.
     */
    fun render(batch: Batch, gameState: GameState) {
        if (isAnyWithdrawZones(gameState)) {
            batch.begin()

            draw(gameState, batch)

            batch.end()
        }
    }

    private fun draw(gameState: GameState, batch: Batch) {
        drawAsWithdrawZone(batch, gameState)
    }

    private fun isAnyWithdrawZones(gameState: GameState): Boolean {
        return !getWithdrawZoneCollection(gameState).isEmpty()
    }

    private fun getWithdrawZoneCollection(gameState: GameState): ZoneCollection {
        return gameState.gameWorld.level.withdrawZoneCollection
    }

    private fun drawAsWithdrawZone(batch: Batch, gameState: GameState) {
        for (withdrawZoneTile in getWithdrawZoneCollection(gameState).zoneTiles) {
            drawZoneTileAsWithdrawZone(withdrawZoneTile, batch, gameState)
        }
    }

    private fun drawZoneTileAsWithdrawZone(
        zoneTile: ZoneTile,
        batch: Batch,
        gameState: GameState
    ) {
        // Tiles whose country matches neither map country are skipped. Example: with
        // countriesOnMap [3, 5], a tile of country 5 uses sprite B and a tile of country 7 draws
        // nothing.
        if (zoneTile.country == getCountryA()) {
            if (withdrawTileSpriteA.hasNoLogic()) {
                withdrawTileSpriteA.setTileSpriteLogic(
                    ShouldRotateWithdrawSprite(gameState, getCountryA()!!)
                )
            }
            withdrawTileSpriteA.draw(batch, zoneTile.position, gameState.animationTimeTile.getAnimationTime(), getAlpha(gameState.gameWorld))
        } else if (zoneTile.country == getCountryB()) {
            if (withdrawTileSpriteB.hasNoLogic()) {
                withdrawTileSpriteB.setTileSpriteLogic(
                    ShouldRotateWithdrawSprite(gameState, getCountryB()!!)
                )
            }
            withdrawTileSpriteB.draw(batch, zoneTile.position, gameState.animationTimeTile.getAnimationTime(), getAlpha(gameState.gameWorld))
        }
    }

    private fun getCountryA(): Int? {
        return gameState.gameWorld.level.countriesOnMap[0]
    }

    private fun getCountryB(): Int? {
        return gameState.gameWorld.level.countriesOnMap[1]
    }

    private fun isWithdrawZoneActive(gameWorld: GameWorld) = withdrawTurn.isTime(gameWorld)

    /**
     * Alpha is fixed at 1, so icons are drawn fully opaque whatever the world state.
     */
    private fun getAlpha(gameWorld: GameWorld) = 1f
}
