/*
 * Receives posts from a sorting office and refreshes the game options table only for a
 * player-name-changed post, ignoring other posts and null.
 */
package com.brarorio.pixelsoldiers.state.game.menu.optiontables

import com.brarorio.operational.post.PostBox
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice

class GameOptionsTablePostBox(val gameOptionsTable: GameOptionsTable) : PostBox {

    override fun update(sortingOffice: SortingOffice?, post: Any?) {
        if (post is Posts.PlayerNameChanged) {
            gameOptionsTable.refresh()
        }
    }
}
