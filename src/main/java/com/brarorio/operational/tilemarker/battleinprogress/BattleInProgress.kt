/*
 * Tracks one battle marker between an attacker and a defender army. It counts how often the marker
 * has been drawn and fought, and it computes the tile midpoint used to place its icon. Drawing is
 * handed to the injected renderer, which reads iconTilePosition and writes
 * iconLastRenderedPosition back.
 */
package com.brarorio.operational.tilemarker.battleinprogress

import com.badlogic.gdx.math.Vector2
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.graphics.OpRenderer

class BattleInProgress (
    var attacker: OpArmy,
    var defender: OpArmy,
    private val battleInProgressRenderer: BattleInProgressRenderer
) {

    var numRenders = 0
        private set
    var numTimesThisBattleHasBeenFought = 0

    var iconLastRenderedPosition = Vector2(0f, 0f)

    // Midpoint between the attacker's and defender's tiles
    val iconTilePosition: Vector2 = Vector2()
        get() {
            val highestX = Math.max(attacker.x, defender.x).toFloat()
            val highestY = Math.max(attacker.y, defender.y).toFloat()
            val lowestX = Math.min(attacker.x, defender.x).toFloat()
            val lowestY = Math.min(attacker.y, defender.y).toFloat()

            // Midpoint of the two tiles: x 3 and 6 gives 4.5. The same vector is overwritten on
            // every read, so any earlier reference changes with it.
            field.x = lowestX + ((highestX - lowestX) / 2)
            field.y = lowestY + ((highestY - lowestY) / 2)
            return field
        }

    fun render(opRenderer: OpRenderer) {
        battleInProgressRenderer.render(this, opRenderer)
        numRenders++
    }

    fun updateAfterBattle() {
        numTimesThisBattleHasBeenFought++
    }

    fun load() {
    }

    fun save() {
    }
}
