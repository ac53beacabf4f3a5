/*
 * Groups map objects around a centre tile so strategy code can handle them as one front; adding an
 * object also stores this front on the object, and postures for the whole group are set through
 * PostureDecider.
 */
package com.brarorio.operational.ai.strategy.front

import com.brarorio.operational.ai.strategy.posture.PostureDecider
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.mapobject.closest.ClosestFriendly
import com.brarorio.operational.mapobject.closest.ClosestMapObjectToMapObject
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class Front(val centreTile: TileObject) : ArrayList<OpMapObject>() {
    private val closestFriendly : ClosestMapObjectToMapObject

    init {
        this.closestFriendly = ClosestFriendly()
    }

    fun isCanArmyJoinFront(army: OpArmy): Boolean {
        return true
    }

    /**
     * Builds a new PostureDecider on each call and passes the world through to it.
     */
    fun setPosturesForArmies(world: OpWorld) {
        val postureDecider = PostureDecider()
        postureDecider.setPosturesForArmiesOnFront(this, world)
    }

    private fun distanceBetweenArmies(army0: OpMapObject, army1: OpMapObject?): Int {
        if (army1 == null) return 99999
        return army0.tileObject.getDistance(army1.tileObject)
    }

    /**
     * setFront runs before the object is stored, so its back reference points here;
     * ArrayList.clear() does not reset that reference.
     */
    override fun add(element: OpMapObject): Boolean {
        element.setFront(this)
        return super.add(element)

    }
}
