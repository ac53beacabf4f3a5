/*
 * Collects the tiles of the armies next to a given army that it could merge with, judged by an
 * ArmyMergePossible built over the same army list.
 */
package com.brarorio.operational.armies.merge

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.OpArmyList
import com.brarorio.pixelsoldiers.tiles.TileList

class ArmyAdjacentMergeTiles(private val armyList: OpArmyList) {
    val armyMergePossible: ArmyMergePossible

    init {
        armyMergePossible = ArmyMergePossible(armyList)
    }

    fun getPossibleAdjacentMergeTiles(army: OpArmy): TileList {
        val armies = armyList.getObjectsAdjacentToTile(army.tileObject)
        val tiles = TileList()
        for (potentialArmy in armies) {
            val potentialArmy1 = potentialArmy as OpArmy
            // Every adjacent object is cast to OpArmy, so a neighbour of another type throws
            // ClassCastException.
            if (armyMergePossible.isMergePossibleIfAdjacent(army, potentialArmy as OpArmy)) {
                tiles.add(potentialArmy1.tileObject)
            }
        }
        return tiles
    }
}
