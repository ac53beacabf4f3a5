/*
 * Matches an enemy of friendlyCountry that stands on any tile in the list, comparing tiles by
 * position.
 */
package com.brarorio.operational.mapobject.criteria

import com.brarorio.operational.Country
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.pixelsoldiers.tiles.TileList

class CriteriaEnemyCountryAndOccurringInTileList(val tileList: TileList, val friendlyCountry: Country):
    CriteriaMapObjectList() {
    override fun isMatches(mapObject: OpMapObject): Boolean {
        for(tile in tileList){
            if(tile.isSamePosition(mapObject.tileObject)){
                // Returns true at the first match; if nothing matches, including when the list is
                // empty, the loop falls through to false.
                if(mapObject.country.isEnemy(friendlyCountry)) return true
            }
        }
        return false
    }
}
