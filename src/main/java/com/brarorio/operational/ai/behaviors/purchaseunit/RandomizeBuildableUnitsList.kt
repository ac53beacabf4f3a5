/*
 * Reorders the given list in place at random with Kotlin's shuffle.
 */
package com.brarorio.operational.ai.behaviors.purchaseunit

import com.brarorio.operational.armies.units.OpUnit

class RandomizeBuildableUnitsList {

    fun randomize(buildableUnits: ArrayList<OpUnit>) {
        buildableUnits.shuffle()
    }
}
