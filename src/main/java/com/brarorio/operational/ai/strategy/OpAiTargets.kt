/*
 * Chooses the country's city target: the enemy city closest to its own capital, recomputed each
 * time setTargets runs, and null when no enemy city is found.
 */
package com.brarorio.operational.ai.strategy

import com.brarorio.operational.Country
import com.brarorio.operational.mapobject.OpMapObject
import com.brarorio.operational.world.OpWorld

class OpAiTargets(val country: Country) {


    var cityTarget: OpMapObject? = null

    fun setTargets(world: OpWorld) {
        cityTarget = getClosestEnemyCityToCapital(world)
    }

    private fun getClosestEnemyCityToCapital(world: OpWorld): OpMapObject? {
        return world.cityList.getClosestEnemy(
            world.cityList.getCapitalCity(country)
        )
    }
}
