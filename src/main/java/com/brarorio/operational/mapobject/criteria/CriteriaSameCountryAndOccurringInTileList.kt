/*
 * Matches objects of friendlyCountry that stand on a tile from the list, comparing tiles by
 * position.
 */
package com.brarorio.operational.mapobject.criteria

import com.brarorio.operational.Country
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.pixelsoldiers.tiles.TileList

class CriteriaSameCountryAndOccurringInTileList(val tileList: TileList, val friendlyCountry: Country):
    CriteriaMapObjectList() {
    override fun isMatches(mapObject: OpMapObject): Boolean {
        for(tile in tileList){
            if(tile.isSamePosition(mapObject.tileObject)){
                // Returns at the first same-position tile owned by friendlyCountry; otherwise the
                // loop ends in false, including for an empty list.
                if(mapObject.isCountry(friendlyCountry)) return true
            }
        }
        return false
    }
}
