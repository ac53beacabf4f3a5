/*
 * Collects one country's armies that pass a subclass's test into this list. Subclasses supply only
 * the test, and buildList does the world scan and filtering.
 */
package com.brarorio.operational.ai.strategy

import com.brarorio.operational.Country
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.world.OpWorld

abstract class IArmyStrategyList : ArrayList<OpArmy>() {

    /**
     * Appends without clearing first, so a second call on the same instance adds matching armies
     * again as duplicates.
     */
    fun buildList(country: Country, world: OpWorld) {
        for (index in 0 until world.armyList.size()) {
            // Entries are cast to OpArmy, so anything else in the world's army list fails here
            // with a ClassCastException.
            val army: OpArmy = world.armyList[index] as OpArmy

            if (army.isCountry(country)) {
                if (isArmyShouldBeAddedToList(army, world)) {
                    add(army)
                }
            }
        }
    }

    //functions for army to test when adding to list
    abstract fun isArmyShouldBeAddedToList(army: OpArmy, world: OpWorld): Boolean

}
