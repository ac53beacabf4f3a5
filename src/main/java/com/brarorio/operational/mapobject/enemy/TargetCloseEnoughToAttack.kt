/*
 * Answers whether a target is within reach of the given map object. It measures the distance
 * between their tile coordinates and accepts a result of at most one.
 */
package com.brarorio.operational.mapobject.enemy

import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.pixelsoldiers.tiles.DistanceAndRelativePositions

class TargetCloseEnoughToAttack(val opMapObject: OpMapObject) {

    fun isCloseEnoughToTarget(target: OpMapObject): Boolean {
        val tileObject = target.tileObject
        val distance = DistanceAndRelativePositions.getDistance(opMapObject.tileObject.x, opMapObject.tileObject.y, tileObject.x, tileObject.y)
        return distance <= 1
    }
}
