/*
 * Receives posts sent by the main menu buttons and routes each one to `MenuState`, mostly by
 * changing the menu state machine's state. Post types not matched here are ignored.
 */
package com.brarorio.pixelsoldiers.state.menu

import com.brarorio.operational.post.PostBox
import com.brarorio.operational.post.PostsMenu
import com.brarorio.operational.post.SortingOffice
import com.brarorio.pixelsoldiers.assets.music.AssetsMusic
import com.brarorio.pixelsoldiers.settings.Settings

class PostBoxMenuState(val menuState: MenuState) : PostBox {

    //this is all the messages sent from the menu, from pressing the buttons
    override fun update(sortingOffice: SortingOffice?, post: Any?) {
        if (post is PostsMenu.ModeCampaignScreen) {
            // This post carries its own navigation and applies it to the menu state.
            post.goThere(menuState)
        } else if (post is PostsMenu.OpenOptions) {
            menuState.menu_state_machine.changeState(11)
        } else if (post is PostsMenu.CloseOptions) {
            menuState.menu_state_machine.changeState(0)

            // Closing options re-applies the music setting, so a change made in options takes
            // effect straight away.
            if (Settings.musicSetting.enabled) {
                AssetsMusic.playMenuMusic()
            } else {
                AssetsMusic.stopAllMusic()
            }
        } else if (post is PostsMenu.LoadSavedSandboxGame) {
            menuState.gameStateLoader.loadExistingSandboxGame()
        } else if (post is PostsMenu.BackButtonPressed) {
            menuState.menu_state_machine.backButtonPressed()
        } else if (post is PostsMenu.ChangeMenuState) {
            // The post itself carries the target state number.
            menuState.menu_state_machine.changeState(post.mode)
        }
    }
}
