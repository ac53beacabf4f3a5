/*
 * Carries out merges. Each public entry checks the merge rule and adjacency, then completeMerge
 * folds the first army into the second, removes the first from the list, spends the survivor's
 * remaining movement points and posts a selection of the survivor. A call that fails any check
 * does nothing.
 */
package com.brarorio.operational.armies.merge

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.OpArmyList
import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice
import com.brarorio.pixelsoldiers.tiles.TileObject

class ArmyMerger(private val armyList: OpArmyList) {
    private val armyMergePossible: ArmyMergePossible

    init {
        armyMergePossible = ArmyMergePossible(armyList)
    }

    fun mergeArmies(army0: OpArmy, army1: OpArmy) {
        if (armyMergePossible.isMergePossibleIfAdjacent(army0, army1) && army0.tileObject.isAdjacent(army1.tileObject)) {
            completeMerge(army0, army1)
        }
    }

    fun mergeArmyWithArmyHere(army: OpArmy, tileObject: TileObject) {
        val armyPresent = armyList.getMapObjectAtTile(tileObject) as OpArmy?
        if (armyMergePossible.isMergePossibleIfAdjacent(army, armyPresent) && army.isAdjacent(armyPresent)) {
            // The !! is only reached after the check, which returns false for a null army, so
            // armyPresent is non-null here.
            completeMerge(army, armyPresent!!)
        }
    }

    fun mergeSelectedArmyWithArmyHere(tileObject: TileObject) {
        if (!armyMergePossible.isMergePossibleForSelectedArmy(tileObject, armyList)) {
            return
        }

        val selectedArmy = armyList.selected as OpArmy?
        val otherArmy = armyList.getMapObjectAtTile(tileObject) as OpArmy?

        if (armyMergePossible.isMergePossibleIfAdjacent(selectedArmy, otherArmy)) {
            completeMerge(selectedArmy!!, otherArmy!!)
        }
    }

    private fun completeMerge(army: OpArmy, armyToMergeWith: OpArmy) {
        // The army at the target tile survives: combine runs on it before the moving army is
        // destroyed.
        armyToMergeWith.combine(army)
        armyList.destroy(army)
        // merging uses up all remaining movement points
        armyToMergeWith.reduceMpRemaining(armyToMergeWith.mpRemaining)

        // Posted last, after the survivor holds the combined units and its movement points are
        // spent.
        SortingOffice.getInstance().sendPost(Posts.SelectMapObject(armyToMergeWith))
    }
}
