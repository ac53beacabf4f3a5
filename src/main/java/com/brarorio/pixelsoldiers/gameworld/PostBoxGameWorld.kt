/*
 * Handles SortingOffice posts for one GameWorld. Closing the options menu restarts background
 * ambience from the current setting and the map's sea flag. A victory location changing owner
 * mid-game triggers a reinforcement check.
 */
package com.brarorio.pixelsoldiers.gameworld

import com.brarorio.operational.post.PostBox
import com.brarorio.operational.post.PostsBattle
import com.brarorio.operational.post.PostsMenu
import com.brarorio.operational.post.SortingOffice
import com.brarorio.pixelsoldiers.assets.AssetsAmbience
import com.brarorio.pixelsoldiers.settings.Settings
import com.brarorio.pixelsoldiers.state.message.msgboxs.MsgBoxReinforcements

class PostBoxGameWorld(private val gameWorld: GameWorld) : PostBox {
    override fun update(sortingOffice: SortingOffice?, post: Any?) {
        if (post is PostsMenu.CloseOptions) {
            AssetsAmbience.playBackgroundAmbience(Settings.ambienceEnabled, gameWorld.tileHelper.isSeaMap)
        } else if (post is PostsBattle.VicLocOwnerChangedMidGame) {
            if (gameWorld.reinforcements.checkForNewReinforcements()) {
                // The check runs on every turn; only the message box waits for a human turn.
                if (gameWorld.turnManager.isHumanTurn) {
                    MsgBoxReinforcements(gameWorld).show()
                }
            }
        }
    }
}
