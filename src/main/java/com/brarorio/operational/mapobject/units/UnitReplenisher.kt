/*
 * Heals an army at the start of a turn only while it stands on a city tile, by 20% of each unit's
 * xmlHp in its own country's capital and by 10% in any other city.
 */
package com.brarorio.operational.mapobject.units

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.cities.City
import com.brarorio.operational.world.OpWorld

class UnitReplenisher {

    fun newTurnRecovery(world: OpWorld, army: OpArmy) {
        val mapObject = world.cityList.getMapObjectAtTile(army.tileObject) as City?
        if (mapObject != null) {
            if (mapObject.isCountryCapital(army.country)) {
                army.unitCollection.increaseHpForAllUnits(0.2f)
            } else {
                army.unitCollection.increaseHpForAllUnits(0.1f)
            }
        }
    }
}
