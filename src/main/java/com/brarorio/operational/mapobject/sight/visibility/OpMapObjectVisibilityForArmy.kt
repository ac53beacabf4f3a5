/*
 * Gives an army a sight distance of 4 when any of its units has main type 1, and 3 otherwise.
 */
package com.brarorio.operational.mapobject.sight.visibility

import com.brarorio.operational.armies.OpArmy

class OpMapObjectVisibilityForArmy(val army: OpArmy) : OpMapObjectVisibility {


    override val maxVisibilityDistance: Int
        get() {
            if (containsCavalry()) {
                return 4
            } else {
                return 3
            }
        }

    private fun containsCavalry(): Boolean {
        // Stops at the first matching unit, and an army with no units counts as having none.
        for (unit in army.unitCollection.units) {
            // main type 1 is cavalry
            if (unit.xml.mainType == 1) {
                return true
            }
        }
        return false
    }
}
