/*
 * Passes posts from the sandbox menu screens to `MenuState_State_Sandbox`, turning each matched
 * post type into one call on it. Other posts are ignored.
 */
package com.brarorio.pixelsoldiers.state.menu

import com.brarorio.operational.post.PostBox
import com.brarorio.operational.post.PostsMenu
import com.brarorio.operational.post.SortingOffice
import com.brarorio.pixelsoldiers.state.menu.sandbox.MenuState_State_Sandbox

class PostBoxSandboxMenu(private val menuStateSandbox: MenuState_State_Sandbox) : PostBox {

    override fun update(sortingOffice: SortingOffice?, post: Any?) {
        if (post is PostsMenu.SandboxCountryButtonTopRightSandboxUnitsPressed) {
            menuStateSandbox.countryButtonClickedOnSandboxUnitScreen()
        } else if (post is PostsMenu.SandboxCountryButtonInsideFactionFilterTablePressed) {
            menuStateSandbox.changeSandboxCountryClickedFromFilterMsg()
        } else if (post is PostsMenu.UserConfirmedGoingBackToSandboxMenu) {
            // Runs only after the user has confirmed going back; it resets the sandbox sub-state
            // to 0.
            menuStateSandbox.changeSandboxState(0)
        } else if (post is PostsMenu.RefreshSandboxUnitsTable) {
            // Rebuilds the units table for the team and filter carried by the post.
            menuStateSandbox.resetSandboxUnitsUi(post.team1Or2, post.filter)
        }
    }
}
