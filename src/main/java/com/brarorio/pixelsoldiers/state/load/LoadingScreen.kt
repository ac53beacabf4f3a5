/*
 * Runs a loading overlay that waits for the state manager's fade to finish, fires one action once
 * the screen is black and then fades itself out before firing a second action. Each update moves
 * through these phases in order, and `LoadingScreenRenderer` draws the overlay at the current
 * alpha. The two boolean flags make sure each action fires only once. The fade only completes
 * after a frame has been drawn at alpha 0, so `render` must keep being called between updates.
 */
package com.brarorio.pixelsoldiers.state.load

import com.brarorio.pixelsoldiers.state.StateManager_I
import com.brarorio.pixelsoldiers.state.message.EventJp

class LoadingScreen(text: String, private val stateManager: StateManager_I, private val fadedToBlackAction: EventJp, private val fadedIntoGameOrOpStateAction: EventJp) {

    private var hasTriggeredFadedIntoGameOrOpStateAction = false
    private var hasTriggeredFadedToBlackAction = false
    private var alphaFade: Float = 1f
    private val renderer: LoadingScreenRenderer = LoadingScreenRenderer(text)

    fun update() {
        if (isFadingFromPreviousState()) {
            return
        }

        if (!hasTriggeredFadedToBlackAction) {
            fadedToBlackAction.triggered()
            hasTriggeredFadedToBlackAction = true

        } else {
            fadeLoadScreenToNewState()
        }

        // kept separate from the block above so the fade-out runs before the final action fires
        if (!hasTriggeredFadedIntoGameOrOpStateAction && isFadedOutToGameComplete()) {
            fadedIntoGameOrOpStateAction.triggered()
            hasTriggeredFadedIntoGameOrOpStateAction = true
        }
    }

    fun render() {
        if (isFadedOutToGameComplete()) {
            return
        }
        renderer.renderGraphics(alphaFade)
    }

    private fun fadeLoadScreenToNewState() {
        // Alpha goes 1 → 0.66 → 0.32 → -0.02, and the negative value is clamped to 0 below.
        alphaFade -= 0.34f
        if (alphaFade < 0) {
            alphaFade = 0f
        }
    }

    private fun isFadedOutToGameComplete(): Boolean {
        return alphaFade <= 0 && renderer.alphaLastRendered <= 0
    }

    private fun isFadingFromPreviousState(): Boolean {
        return stateManager.isFadeActive
    }

    fun dispose() {
        renderer.dispose()
    }
}
