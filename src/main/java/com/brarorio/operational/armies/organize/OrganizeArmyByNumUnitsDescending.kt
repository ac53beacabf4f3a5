/*
 * Sorts an OpArmyList's objects in place by numUnits, largest first, as the mirror of the
 * ascending strategy.
 */
package com.brarorio.operational.armies.organize

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.OpArmyList

import java.util.Collections

class OrganizeArmyByNumUnitsDescending : OrganizeArmy {
    override fun organize(armyList: OpArmyList) {
        // The comparator returns the negated ascending result; for example counts 3, 7, 3 become
        // 7, 3, 3, with the two 3s keeping their order because the sort is stable.
        Collections.sort(armyList.objects, Comparator { s, t ->
            val s1 = s as OpArmy
            val s2 = t as OpArmy
            if (s1.numUnits > s2.numUnits) {
                return@Comparator -1
            } else if (s1.numUnits < s2.numUnits) {
                return@Comparator 1
            } else {
                return@Comparator 0
            }
        })
    }
}
