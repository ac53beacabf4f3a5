/*
 * Passes sorting-office posts to LineOfSightManagerOp: five kinds of army, world, leader and unit
 * events each trigger a full refresh, and any other post, null included, is ignored.
 */
package com.brarorio.operational.mapobject.sight

import com.brarorio.operational.post.PostBox
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice

class PostBoxLineOfSightManagerOp(private val lineOfSightManagerOp: LineOfSightManagerOp) : PostBox {

    override fun update(sortingOffice: SortingOffice, post: Any?) {
        if (post is Posts.ArmyJustMoved
            || post is Posts.ArmyAddedToWorld
            || post is Posts.WorldBuilt
            || post is Posts.LeaderAddedToMapObject
            || post is Posts.UnitJustAddedToArmy) {
            lineOfSightManagerOp.refresh()
        }
    }
}
