/*
 * Matches a map object when its tile shares a position with some tile in the list. It must also
 * belong to the friendly country, and the army list must report nothing at its tile.
 */
package com.brarorio.operational.mapobject.criteria

import com.brarorio.operational.Country
import com.brarorio.operational.armies.OpArmyList
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.pixelsoldiers.tiles.TileList

class CriteriaSameCountryAndOccurringInTileListAndNoArmiesHere(
        val tileList: TileList,
        val friendlyCountry: Country,
        val armyList: OpArmyList) : CriteriaMapObjectList(){

    override fun isMatches(mapObject: OpMapObject): Boolean {
        // Returns true on the first qualifying tile. An empty tile list, or one with no matching
        // position, gives false.
        for (pathTileOp in tileList) {
            if (pathTileOp.isSamePosition(mapObject.tileObject)) {
                if (mapObject.isCountry(friendlyCountry) && !armyList.isMapObjectAtTile(mapObject.tileObject)) {
                    return true
                }
            }
        }
        return false
    }
}
