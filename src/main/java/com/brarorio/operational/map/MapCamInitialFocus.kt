package com.brarorio.operational.map

import com.brarorio.operational.OpStateExtraInfo
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice
import com.brarorio.operational.post.letters.PostOpCamChange
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.datatypes.point.PointJP

/**
 * Focuses the camera on opening the OpMap. This is a class so that it can be done the same way from different places.
 * e.g.
 * - when loading the game from the main menu
 * - when returning from a Battle
 */
class MapCamInitialFocus {

    fun focus(opWorld: OpWorld, extraInfo: OpStateExtraInfo?) {
        if (isComingBackFromTacticalBattle(extraInfo)) {
            // The non-null assertion holds because the check returns false when extraInfo is null.
            focusOnBattleLocation(extraInfo!!)
        } else {
            // TODO: focus camera on player? if new game
            focusAfterLoadFromMainMenu(extraInfo)
        }

    }

    private fun focusAfterLoadFromMainMenu(extraInfo: OpStateExtraInfo?) {
        // TODO: implement this properly. It needs to be able to do one of these options:
        // 1  - no new game
        // 2 - focus on friendly army if new game
        focusOnFriendlyArmy() // TODO - need to try toload the posts etc

        // extraInfo may be null here; a null extraInfo or a missing post skips this send.
        if (extraInfo?.postOpInitialCam != null) {
            SortingOffice.getInstance().sendPost(extraInfo.postOpInitialCam)
        }

    }

    private fun focusOnFriendlyArmy() {
        SortingOffice.getInstance().sendPost(Posts.CenterCamOnFriendlyArmy())
    }

    private fun focusOnBattleLocation(extraInfo: OpStateExtraInfo) {
        focusCam(extraInfo.worldPosition)
    }

    private fun focusCam(point: PointJP) {
        val postCam = PostOpCamChange()
        // worldPosition is read as tile coordinates, not pixels.
        postCam.centerOnTile(point.x, point.y)
        SortingOffice.getInstance().sendPost(postCam)
    }

    private fun isComingBackFromTacticalBattle(extraInfo: OpStateExtraInfo?): Boolean {
        // A null extraInfo counts as not returning from a battle.
        return extraInfo?.isComingBackFromTacticalBattle ?: false
    }
}
