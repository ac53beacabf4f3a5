/*
 * Binds Ctrl+Alt+F10 to restarting the game through GameState.restartGameState.
 */
package com.brarorio.pixelsoldiers.state.game.input.keypresscommands

import com.badlogic.gdx.Input
import com.brarorio.pixelsoldiers.state.game.GameState
import com.brarorio.pixelsoldiers.state.message.EventJp

class KeyPressJpRestartLevel : KeyPressJp {

    val gameState: GameState

    /**
     * Only left Control and left Alt count as the modifiers, and both must be held when F10
     * arrives.
     */
    constructor(gameState: GameState) : super(
        Input.Keys.F10,
        intArrayOf(Input.Keys.CONTROL_LEFT, Input.Keys.ALT_LEFT),
        EventJp { gameState.restartGameState() }) {
        this.gameState = gameState
    }

}
