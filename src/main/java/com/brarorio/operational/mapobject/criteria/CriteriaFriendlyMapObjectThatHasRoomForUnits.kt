/*
 * Matches objects of friendlyCountry whose tile can take more units: either no army stands there,
 * or the army there has a free unit slot.
 */
package com.brarorio.operational.mapobject.criteria

import com.brarorio.operational.Country
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.world.OpWorld

class CriteriaFriendlyMapObjectThatHasRoomForUnits(val world: OpWorld, val friendlyCountry: Country) :
    CriteriaMapObjectList() {
    override fun isMatches(mapObject: OpMapObject): Boolean {
        if (!friendlyCountry.isCountry(mapObject.country)) return false
        return isRoomToAddMoreUnitsHere(mapObject)
    }

    fun isRoomToAddMoreUnitsHere(mapObject: OpMapObject): Boolean {
        // The cast treats whatever armyList holds at that tile as an OpArmy. A null result means
        // room is free; otherwise 0 free slots gives false and 2 gives true.
        val army = world.armyList.getMapObjectAtTile(mapObject.tileObject) as OpArmy?
        return if (army == null) true else army.numFreeUnitSlots > 0
    }
}
