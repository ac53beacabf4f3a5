/*
 * Listens for posts for a Level. When a unit arrives at its move destination, it asks a
 * WithdrawEventChecker whether that arrival should trigger a withdrawal, given the level's
 * withdraw zones and game world. If so, a new WithdrawEvent fires for that unit.
 */
package com.brarorio.pixelsoldiers.level

import com.brarorio.operational.post.PostBox
import com.brarorio.operational.post.PostsBattle
import com.brarorio.operational.post.SortingOffice
import com.brarorio.pixelsoldiers.level.zones.withdraw.WithdrawEvent
import com.brarorio.pixelsoldiers.level.zones.withdraw.WithdrawEventChecker

class PostBoxLevel(val level: Level) : PostBox {

    override fun update(sortingOffice: SortingOffice?, post: Any?) {
        if (post is PostsBattle.UnitArrivedAtDestinationAfterMove) {
            val move = post
            val checker = WithdrawEventChecker()
            val unit = move.unit

            val withdrawZoneCollection = level.withdrawZoneCollection
            val gameWorld = level.gameState.gameWorld

            if (checker.isShouldTrigger(unit, withdrawZoneCollection, gameWorld)) {
                val withdrawEvent = WithdrawEvent(level.gameState.gameWorld)
                withdrawEvent.trigger(move.unit)
            }
        }
    }
}
