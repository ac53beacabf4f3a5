/*
 * Listens for posts and, on a language change, rebuilds the state manager's version overlay. Every
 * other post is ignored.
 */
package com.brarorio.pixelsoldiers.state

import com.brarorio.operational.post.PostBox
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice
import com.brarorio.pixelsoldiers.state.versionoverlay.VersionOverlayState

class StateManagerPostBox(
    val stateManager: StateManager
) : PostBox {

    override fun update(sortingOffice: SortingOffice, post: Any) {
        if (post is Posts.LanguageChange) {
            val versionOverlayState: VersionOverlayState? = stateManager.versionOverlayState
            // If there is no overlay, nothing is rebuilt.
            versionOverlayState?.rebuild()
        }
    }
}
