/*
 * An army list with queries for adjacency to a tile and for human control, plus tracking of a main
 * army that is also kept in the list.
 */
package com.brarorio.operational.armies

import com.brarorio.operational.armies.units.ArrayListOfUnits
import com.brarorio.pixelsoldiers.tiles.TileObject

open class ArrayListOfArmies : ArrayList<OpArmy>()
{
    fun isTileAdjacentToAnyArmy(tile: TileObject): Boolean {
        val iterator = iterator()
        var army: OpArmy
        // Stops at the first army whose tile is next to the given tile and returns true. An empty
        // list, or no adjacent army, gives false.
        do {
            if (!iterator.hasNext()) {
                return false
            }
            army = iterator.next()
        } while(!tile.isAdjacent(army.tileObject))
        return true
    }
    fun addIfNotAlreadyInList(army: OpArmy) {
        if (!this.contains(army)) {
            this.add(army)
        }
    }
    fun isAnyArmyHumanControlled(): Boolean {
        val iterator = this.iterator()
        var army: OpArmy
        do {
            if (!iterator.hasNext()) {
                return false
            }
            // Returns true at the first army whose country is human; an empty list gives false.
            army = iterator.next()
        } while(!army.country.isHumanCountry)
        return true
    }

    // Defaults to the first army in the list when none has been set
    var mainArmy: OpArmy? = null
        get() {
            // The first element is stored on first read, so later reordering of the list does not
            // change the main army. Setting null makes the next read fall back to element 0.
            if (field == null && size > 0) {
                field = get(0)
            }
            return field
        }
        set(_mainArmy: OpArmy?) {
            if (_mainArmy != null) {
                addIfNotAlreadyInList(_mainArmy)
            }
            field = _mainArmy
        }
    fun mainArmyId(): Int {
        val mainarmy = mainArmy
        // Gives -1 when there is no main army. isMainArmy rejects -1, so that value never counts
        // as a match.
        return mainarmy?.id ?: -1
    }

    fun addVictoryAdvanceTile(tile: TileObject) {
        for (army in this) {
            army.victoryAdvanceTiles.add(tile)
        }
    }

    fun isMainArmy(armyId: Int): Boolean {
        if (armyId == -1) {
            return false
        } else {
            return mainArmyId() == armyId
        }
    }

    fun getUnits(): ArrayListOfUnits {
        val units = ArrayListOfUnits()
        for (army in this) {
            units.addAll(army.units)
        }
        return units
    }
}
