/*
 * Routes CloseMsgBox and MinimizeMsgBox posts to the message-box manager and ignores any other
 * post.
 */
package com.brarorio.pixelsoldiers.state.message

import com.brarorio.operational.post.PostBox
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice

class MsgBoxManagerPostBox(private val msgBoxManager: MsgBoxManager) : PostBox {
    override fun update(sortingOffice: SortingOffice, post: Any) {
        if (post is Posts.CloseMsgBox) {
            msgBoxManager.endMessageBox()
        }
        if (post is Posts.MinimizeMsgBox) {
            msgBoxManager.minMessageBox()
        }
    }
}
