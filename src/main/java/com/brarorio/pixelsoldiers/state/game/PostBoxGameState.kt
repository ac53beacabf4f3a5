/*
 * Handles two battle posts for the game state. A mid-level save start shows the save disk, and a
 * main-menu request switches to the menu state.
 */
package com.brarorio.pixelsoldiers.state.game

import com.brarorio.operational.post.PostBox
import com.brarorio.operational.post.PostsBattle
import com.brarorio.operational.post.SortingOffice

class PostBoxGameState(
    private val gameState: GameState
) : PostBox {

    override fun update(sortingOffice: SortingOffice?, post: Any?) {
        if (post is PostsBattle.MidLevelSaveStarted) {
            gameState.renderSaveDisk.startShowingDisk()
        } else if (post is PostsBattle.GoStraightToMainMenu) {
            gameState.gotoMenuState()
        }
    }
}
