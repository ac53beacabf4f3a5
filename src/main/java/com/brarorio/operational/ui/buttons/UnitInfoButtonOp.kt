/*
 * An "i" button. When clicked, it builds a new UnitInfoTableGlobal from the unit's xml, hp and
 * name component, and shows that table in a message box.
 */
package com.brarorio.operational.ui.buttons

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.units.OpUnit
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.state.unitinfo.UnitInfoTableGlobal

class UnitInfoButtonOp(val world: OpWorld, val army: OpArmy, val unit: OpUnit) : OpButton("i")
{

    init {
        setClickedEvent {
            showUnitInfoMsgBox()
        }
    }

    private fun showUnitInfoMsgBox()
    {
        UnitInfoTableGlobal().buildNewTableAndShowMsgBox(unit.xml, unit.hp, unit.unitNameComponent);
    }
}
