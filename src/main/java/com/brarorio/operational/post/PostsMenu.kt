/*
 * Menu counterpart of the other holders. Unlike them, this class is public, and one nested class
 * has behavior: ModeCampaignScreen.goThere switches a given MenuState's state machine.
 */
package com.brarorio.operational.post

import com.brarorio.game.campaigns.Campaign
import com.brarorio.pixelsoldiers.state.menu.MenuState
import com.brarorio.pixelsoldiers.state.menu.sandbox.filter.Filter

class PostsMenu {

    class ChangeMenuState(val mode: Int)

    class OpenOptions

    class CloseOptions

    class BackButtonPressed

    class ModeCampaignScreen(val campaign: Campaign) {
        /**
         * goThere does not read the campaign field. It passes the fixed code to changeState on the
         * MenuState it is given.
         */
        fun goThere(menuState: MenuState) {
            // 10 is the campaign selection menu state
            menuState.menu_state_machine.changeState(10)
        }
    }

    /**
     * team1Or2 is a plain Int and is not checked to be 1 or 2 here. resetFilterToZero is only held
     * as given.
     */
    class RefreshSandboxUnitsTable(val team1Or2: Int, val filter: Filter, val resetFilterToZero: Boolean)

    class SandboxCountryButtonTopRightSandboxUnitsPressed

    class SandboxCountryButtonInsideFactionFilterTablePressed

    class UserConfirmedGoingBackToSandboxMenu

    class LoadSavedSandboxGame



}
