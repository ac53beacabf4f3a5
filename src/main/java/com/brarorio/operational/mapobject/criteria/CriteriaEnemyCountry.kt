/*
 * Matches any map object whose country is an enemy of the country given at construction; its
 * position is not checked.
 */
package com.brarorio.operational.mapobject.criteria

import com.brarorio.operational.Country
import com.brarorio.operational.mapobject.OpMapObject

class CriteriaEnemyCountry(val friendlyCountry: Country): CriteriaMapObjectList() {
    override fun isMatches(mapObject: OpMapObject): Boolean {
        if(mapObject.country.isEnemy(friendlyCountry)) return true
        return false
    }
}
