/*
 * Button that opens a static message box holding a TableEditArmy for the given army, enabled only
 * when ArmySplittable reports the army as splittable. The army may be passed as null, but the
 * click handler unwraps it with !!.
 */
package com.brarorio.operational.ui.armycontrolstable

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.split.ArmySplittable
import com.brarorio.operational.ui.buttons.OpButton
import com.brarorio.operational.ui.custommsgboxtables.TableEditArmy
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.state.message.MsgBox
import com.brarorio.pixelsoldiers.xml.strings.Strings

class ButtonEditArmy(private val world: OpWorld, private val army: OpArmy?) : OpButton(Strings.OrganizeArnyButtonText()) {

    private val armySplittable = ArmySplittable()

    init{
        setClickedEvent { event()}
        // The enabled state is decided once here and is not recomputed if the army changes later.
        if(isArmyAbleToSplit()){
            isDisabled = false
        } else {
            isDisabled = true
        }
    }

    private fun isArmyAbleToSplit(): Boolean{
        return armySplittable.isArmySplittable(army)
    }

    private fun event(){
        MsgBox.addStaticMessageBox(MsgBox(TableEditArmy(army!!, world)))
    }
}
