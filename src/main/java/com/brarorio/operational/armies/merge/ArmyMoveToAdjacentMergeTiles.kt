/*
 * Lists the tiles among the army's current possible moves from which it could merge with an
 * adjacent army. possibleMoveTiles must already be computed; it is asserted non-null, so calling
 * this earlier throws NullPointerException.
 */
package com.brarorio.operational.armies.merge

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.mapobject.OpMapObjectList
import com.brarorio.pixelsoldiers.tiles.TileList

class ArmyMoveToAdjacentMergeTiles(private val armyList: OpMapObjectList) {
    val armyMergePossible: ArmyMergePossible

    init {
        armyMergePossible = ArmyMergePossible(armyList)
    }

    fun getTilesThisArmyCanMoveToMerge(army: OpArmy): TileList {
        val returnTiles = TileList()

        for (tile in army.possibleMoveTiles!!) {
            val adjacentObjects = armyList.getObjectsAdjacentToTile(tile)

            for (adjacentObject in adjacentObjects) {
                if (armyMergePossible.isMergePossibleIfAdjacent(army, adjacentObject as OpArmy)) {
                    // A tile is added once for each mergeable neighbour, so the list can hold
                    // duplicates. The army itself may show up as a neighbour of a move tile, but
                    // isSameId rules it out.
                    returnTiles.add(tile)
                }
            }
        }

        return returnTiles
    }
}
