/*
 * Holds one front per city and assigns each army to the front whose centre tile is nearest. Call
 * rebuild first to create the fronts from the world's cities, then attachAllArmiesToFronts, which
 * empties every front and redistributes all armies. If the list is empty when an army is placed,
 * the army goes into a new Front that the list does not keep.
 */
package com.brarorio.operational.ai.strategy.front

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class FrontList : ArrayList<Front>() {

    fun isArmyOnAnyFront(army: OpMapObject): Boolean {
        for (armies in this) {
            if (armies.contains(army)) {

                return true
            }
        }
        return false
    }

    /**
     * Scans linearly and replaces the best only on strictly less, so a tie goes to the earlier
     * front; distances 3, 2, 2 pick the second front.
     */
    private fun getFrontForTile(tileObject: TileObject): Front {
        var closestDistance = 9999999
        var closestFront = Front(tileObject)
        for (front in this) {
            val distanceToFront = tileObject.getDistance(front.centreTile)
            if (distanceToFront < closestDistance) {
                closestDistance = distanceToFront
                closestFront = front
            }
        }
        return closestFront
    }

    fun addArmyToClosestFront(army: OpArmy) {
        val tileObject = army.tileObject

        val closestFront = getFrontForTile(tileObject)

        closestFront.add(army)

    }

    fun rebuild(world: OpWorld) {
        clear()
        for (city in world.cityList.objects) {
            val tileObject = city.tileObject
            add(Front(tileObject))
        }
    }

    fun attachAllArmiesToFronts(world: OpWorld) {
        clearArmiesFromFronts()
        for (mapObject in world.armyList.objects) {
            // Each armyList entry is cast to OpArmy; an object of another type throws
            // ClassCastException.
            addArmyToClosestFront(mapObject as OpArmy)
        }

    }

    private fun clearArmiesFromFronts() {
        for (o in this) {
            o.clear()
        }
    }

}
