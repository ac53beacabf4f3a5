package com.brarorio.operational.mapobject.criteria

import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.pixelsoldiers.tiles.TileList

/**
 * Matches any object, of any country, whose tile shares a position with some tile in the list; an
 * empty list matches nothing.
 */
class CriteriaOccurringInTileList(val tileList: TileList): CriteriaMapObjectList() {
    override fun isMatches(mapObject: OpMapObject): Boolean {
        for(tile in tileList){
            if(tile.isSamePosition(mapObject.tileObject)){
                return true
            }
        }
        return false
    }
}
