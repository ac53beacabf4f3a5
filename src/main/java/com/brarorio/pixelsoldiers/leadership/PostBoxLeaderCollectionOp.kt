/*
 * Forwards each LeaderAddedToMapObject post to the owning LeaderCollectionOp, which skips ids it
 * already holds; other posts are ignored.
 */
package com.brarorio.pixelsoldiers.leadership

import com.brarorio.operational.post.PostBox
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice

class PostBoxLeaderCollectionOp(private val leaderCollectionOp: LeaderCollectionOp) : PostBox {
    override fun update(sortingOffice: SortingOffice, post: Any?) {
        if (post is Posts.LeaderAddedToMapObject) {
            val addLeader = post
            leaderCollectionOp.addLeader(addLeader.leader)
        }
    }
}
