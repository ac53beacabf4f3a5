/*
 * Merge button, enabled only when the army can merge with an adjacent army in the world's army
 * list. Each click flips the army list's shared merge flag and switches the style, red while merge
 * mode is on.
 */
package com.brarorio.operational.ui.armycontrolstable

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.merge.ArmyMergePossible
import com.brarorio.operational.ui.buttons.OpButton
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.assets.style.Styles

class ButtonMerge(val world: OpWorld, val army: OpArmy) : OpButton("") {

    init{
        setText("Merge")
        isDisabled = !ArmyMergePossible(world.armyList).isCanArmyMergeWithAnyAdjacentArmy(army)
        setClickedEvent { event() }
    }

    private fun isMergeMode(): Boolean{
        return world.armyList.isMergeMode()
    }

    private fun setMergeMode(isMerge: Boolean){
        world.armyList.setMergeMode(isMerge)
    }

    private fun event(){
        // The branch reads the shared flag rather than any button state, so a click always sets
        // the opposite of the army list's current mode.
        if(!isMergeMode()){
            setStyle(Styles.textButtonStyles.getTextButtonStyleRedOp())
            setMergeMode(true)
        } else {
            setStyle(Styles.textButtonStyles.getTextButtonStyleOp())
            setMergeMode(false)
        }
    }
}
