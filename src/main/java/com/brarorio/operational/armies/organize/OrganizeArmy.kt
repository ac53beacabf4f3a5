/*
 * Interface for strategies that reorder the armies in an OpArmyList.
 */
package com.brarorio.operational.armies.organize

import com.brarorio.operational.armies.OpArmyList

interface OrganizeArmy {
    fun organize(armyList: OpArmyList)
}
