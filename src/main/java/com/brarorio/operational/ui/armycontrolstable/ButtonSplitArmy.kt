/*
 * Button labelled "Split" that opens a TableSplitArmy message box for the army, disabled when
 * ArmySplittable rejects the army.
 */
package com.brarorio.operational.ui.armycontrolstable

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.split.ArmySplittable
import com.brarorio.operational.ui.buttons.OpButton
import com.brarorio.operational.ui.custommsgboxtables.TableSplitArmy
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.state.message.MsgBox

class ButtonSplitArmy(
    private val world: OpWorld,
    private val army: OpArmy?
)
    : OpButton("Split")
{
    private val armySplittable = ArmySplittable()


    init {
        setClickedEvent { event() }
        // Splittability is checked once, here at construction, so later changes to the army do not
        // re-enable or disable the button.
        setDisabled(!isArmyAbleToSplit())
    }

    private fun isArmyAbleToSplit() : Boolean {
        // The army may be null here and is handed to the check as is.
        return armySplittable.isArmySplittable(army)
    }

    private fun event() {
        val buttonsH = MsgBox.BUTTONS_H
        // Requires a non-null army; the !! throws otherwise.
        MsgBox.addStaticMessageBox(MsgBox(TableSplitArmy(army!!, world)))
    }
}
