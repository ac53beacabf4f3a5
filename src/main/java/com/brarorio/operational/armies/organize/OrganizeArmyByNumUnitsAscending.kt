/*
 * Sorts an OpArmyList's objects in place by numUnits, smallest first, as one OrganizeArmy
 * strategy.
 */
package com.brarorio.operational.armies.organize

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.OpArmyList

import java.util.Collections

class OrganizeArmyByNumUnitsAscending : OrganizeArmy {
    override fun organize(armyList: OpArmyList) {
        // Collections.sort is stable, so equal numUnits keep their current order; for example
        // counts 5, 2, 5 become 2, 5, 5, and any element that is not an OpArmy fails the cast.
        Collections.sort(armyList.objects, Comparator { s, t ->
            val s1 = s as OpArmy
            val s2 = t as OpArmy
            if (s1.numUnits > s2.numUnits) {
                return@Comparator 1
            } else if (s1.numUnits < s2.numUnits) {
                return@Comparator -1
            } else {
                return@Comparator 0
            }
        })
    }
}
