/*
 * Parchment-backed wrapper that places the leader-organizing table for the army.
 */
package com.brarorio.operational.ui.custommsgboxtables

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.ui.TableOp
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.assets.Assets

class TableArmyLeader(val army: OpArmy, val world: OpWorld) : TableOp()
{
    init
    {
        val tableOrganizeArmy = TableOrganizeArmy(army)
        add(tableOrganizeArmy)
        background = Assets.parchmentPatch
    }
}
