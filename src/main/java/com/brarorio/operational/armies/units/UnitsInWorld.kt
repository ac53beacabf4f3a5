/*
 * Queries the world for units held in city garrisons and in field armies, either gathering them
 * all into one list or counting those on a single tile.
 */
package com.brarorio.operational.armies.units

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.cities.City
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.tiles.TileObject

class UnitsInWorld {
    fun getAllUnitsInAllArmies(world: OpWorld): List<OpUnit> {
        val units = ArrayList<OpUnit>()
        for (thisObject in world.cityList.objects) {
            // Every object in cityList is cast to City, and every one in armyList to OpArmy; any
            // other type there throws ClassCastException.
            val cityUnits = (thisObject as City).garrisonArmy.units
            units.addAll(cityUnits)
        }

        for (thisObject in world.armyList.objects) {
            val armyUnits = (thisObject as OpArmy).units
            units.addAll(armyUnits)
        }

        return units
    }

    fun getNumUnitsAtTile(tileObject: TileObject?, world: OpWorld): Int {
        val city = world.cityList.getMapObjectAtTile(tileObject)
        var units = 0
        if (city != null) {
            units = (city as City).garrisonArmy.numUnits
        }

        // A garrison and a field army on the same tile are added together, so 3 garrisoned plus 2
        // in the army gives 5; a tile with neither gives 0.
        val army = world.armyList.getMapObjectAtTile(tileObject)
        if (army != null) {
            units += (army as OpArmy).numUnits
        }

        return units
    }

}
