/*
 * Receives posts from the SortingOffice and switches the in-game menu back to its main mode when
 * an options-close post arrives; every other post is ignored.
 */
package com.brarorio.pixelsoldiers.state.game.menu

import com.brarorio.operational.post.PostBox
import com.brarorio.operational.post.PostsMenu
import com.brarorio.operational.post.SortingOffice

class GameStateMenuPostBox(val gameState_state_menu: GameState_State_Menu) : PostBox {

    override fun update(sortingOffice: SortingOffice, post: Any) {
        if (post is PostsMenu.CloseOptions) {
            gameState_state_menu.setMode(GameState_State_Menu.MODE_MAIN)
        }
    }
}
