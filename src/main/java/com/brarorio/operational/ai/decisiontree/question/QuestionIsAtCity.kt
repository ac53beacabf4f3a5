/*
 * Tests whether a city sits on the army's tile and fetches that city; the cast to City? lets a
 * null lookup result pass through as null.
 */
package com.brarorio.operational.ai.decisiontree.question

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.cities.City
import com.brarorio.operational.world.OpWorld

class QuestionIsAtCity : NodeQuestion {
    override fun isTrue(army: OpArmy, world: OpWorld): Boolean {
        return world.cityList.isMapObjectAtTile(army.tileObject)
    }

    fun getCityHere(army: OpArmy, world: OpWorld): City? {
        return world.cityList.getMapObjectAtTile(army.tileObject) as City?
    }
}
