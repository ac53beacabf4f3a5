/*
 * Checks whether the mouse is within 30 pixels of a screen edge. If so, it sets the game input's
 * desktop camera change by 25 on one axis. Edges are tested in this order: left, right, top,
 * bottom. The first match returns, so each call sets at most one axis.
 */
package com.brarorio.pixelsoldiers.state.game.input

import com.brarorio.pixelsoldiers.assets.resolution.height
import com.brarorio.pixelsoldiers.assets.resolution.width
import com.brarorio.pixelsoldiers.state.game.GameState

const val MOUSE_DISTANCE_FROM_EDGE_FOR_SCROLLING = 30f
const val DISTANCE_TO_MOVE_CAM = 25f

class MouseEdgeScroll(
    val gameState: GameState
) {

    fun handleMouseEdgeScroll(screenX: Int, screenY: Int): Boolean {
        if (screenX < MOUSE_DISTANCE_FROM_EDGE_FOR_SCROLLING) {
            gameState.gameStateInput.mouseDesktopChangeCamX = -DISTANCE_TO_MOVE_CAM
            return true
        }
        // With a width of 1280, any x above 1250 scrolls right.
        if (screenX > width - MOUSE_DISTANCE_FROM_EDGE_FOR_SCROLLING) {
            gameState.gameStateInput.mouseDesktopChangeCamX = DISTANCE_TO_MOVE_CAM
            return true
        }
        // Near the top the Y change is positive, so the Y sign runs opposite to the screen Y
        // direction.
        if (screenY < MOUSE_DISTANCE_FROM_EDGE_FOR_SCROLLING) {
            gameState.gameStateInput.mouseDesktopChangeCamY = DISTANCE_TO_MOVE_CAM
            return true
        }
        if (screenY > height - MOUSE_DISTANCE_FROM_EDGE_FOR_SCROLLING) {
            gameState.gameStateInput.mouseDesktopChangeCamY = -DISTANCE_TO_MOVE_CAM
            return true
        }
        // Returns false without resetting either camera change.
        return false
    }
}
