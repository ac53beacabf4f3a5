/*
 * Moves each listed unit from the old army to the new one through oldArmy.transferUnitToArmy, in
 * list order.
 */
package com.brarorio.operational.armies

import com.brarorio.operational.armies.units.OpUnit

class ArmyUnitTransfer
{
    fun addUnitsFromOldArmyToNewArmy(oldArmy: OpArmy, newArmy: OpArmy, units: ArrayList<OpUnit>)
    {
        for (unit in units)
        {
            oldArmy.transferUnitToArmy(unit, newArmy)
        }
    }
}
