/*
 * Decides whether an army can trace supply. It scans the world's supply sources that belong to the
 * army's own country. It succeeds on the first source that is adjacent, on the same tile, or
 * reachable through the road-and-friendly-city path search.
 */
package com.brarorio.operational.supply

import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.mapobject.movement.pathing.OpPathFinder
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class SupplyLineLogic {
    fun isCanTraceSupply(army: OpMapObject, world: OpWorld): Boolean {
        val tileObject = army.tileObject
        for (mapObject in world.supplySourceList.objects) {
            if (mapObject.country.isCountry(army.country)) {
                if (tileObject.isAdjacent(mapObject.tileObject)) {
                    return true
                } else if (tileObject.isSamePosition(mapObject.tileObject)) {
                    return true
                } else if(isCanReachUsingRoads(army, mapObject.tileObject, world)) {
                    return true
                }
            }
        }
        return false
    }

    fun isCanReachUsingRoads(army: OpMapObject, destination: TileObject, world: OpWorld): Boolean {
        // A new pathfinder is built on every call, so nothing is kept between queries.
        val opPathFinder = OpPathFinder()
        val tileObject = army.tileObject
        val tileGrid = world.tileGrid
        val armyList = world.armyList
        return opPathFinder.isPathToDestinationPossibleUsingOnlyRoadsAndFriendlyCities(army, tileObject, destination, false, tileGrid, armyList, world)
    }
}
