/*
 * Decides whether two armies may merge. A merge needs both armies present, the same country,
 * distinct ids, and a combined unit count within the target army's maxUnits. The tile-based
 * overloads look up the army at that tile and delegate to the two-army check. Adjacency is left to
 * callers, except in isMergePossibleForSelectedArmy.
 */
package com.brarorio.operational.armies.merge

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.OpArmyList
import com.brarorio.operational.mapobject.OpMapObjectList
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class ArmyMergePossible {
    private val mapObjectList: OpMapObjectList

    constructor(mapObjectList: OpMapObjectList) {
        this.mapObjectList = mapObjectList
    }

    fun isCanArmyMergeWithAnyAdjacentArmy(army: OpArmy): Boolean {
        for (potentialArmy in mapObjectList.getObjectsAdjacentToTile(army.tileObject)) {
            if (isMergePossibleIfAdjacent(army, potentialArmy as OpArmy)) {
                return true
            }
        }
        return false
    }

    fun isMergePossibleForSelectedArmy(tileObject: TileObject, armyList: OpArmyList): Boolean {
        val selectedObject = armyList.selected
        // Merge mode must be on. Because && short-circuits and the merge check returns false for a
        // null selection, isAdjacent is only reached once a selected army passes the merge rule.
        return (armyList.isMergeMode
                && isMergePossibleIfAdjacent(selectedObject as OpArmy?, tileObject) && selectedObject.isAdjacent(tileObject))
    }

    fun isAnyTileArmyCanMoveToWhereItCanMerge(army: OpArmy?, world: OpWorld): Boolean {
        if (army == null) {
            return false
        }

        // As a side effect, this recomputes the army's move, attack and merge tiles against the
        // world grid, then reports whether any merge tile exists.
        army.setPossibleMoveAndAttackAndMergeTiles(world.tileGrid, world)
        return army.possibleMovesWhereArmyCanMergeTiles.size > 0
    }

    fun isMergePossibleIfAdjacent(army0: OpArmy?, tileObject: TileObject): Boolean {
        val army1 = mapObjectList.getMapObjectAtTile(tileObject.x, tileObject.y) as OpArmy?
        return isMergePossibleIfAdjacent(army0, army1)
    }

    fun isMergePossibleIfAdjacent(army0: OpArmy?, army1: OpArmy?): Boolean {
        return if (army0 == null || army1 == null) {
            false
        } else (hasRoomToMerge(army0, army1)
                && (army0.isCountry(army1.country)
                && !army0.isSameId(army1)))
    }

    /**
     * Capacity is judged on the second army only. Merging 3 units into an army of 4 with maxUnits
     * 8 gives 7 ≤ 8, which is allowed; with 6 units it gives 9, which is refused. The first army's
     * own maxUnits never counts.
     */
    private fun hasRoomToMerge(army0: OpArmy, armyAtTile: OpArmy): Boolean {
        return army0.numUnits + armyAtTile.numUnits <= armyAtTile.maxUnits
    }
}
