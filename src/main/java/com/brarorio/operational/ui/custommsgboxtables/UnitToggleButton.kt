/*
 * "Split" button that toggles its selected flag on each click. It shows the red style while
 * selected and the normal op style when not.
 */
package com.brarorio.operational.ui.custommsgboxtables

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.armies.units.OpUnit
import com.brarorio.operational.ui.buttons.OpButton
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.assets.style.Styles

internal class UnitToggleButton(val world: OpWorld, val army: OpArmy, val unit: OpUnit) : OpButton("Split")
{
    /**
     * Read by TableSplitArmyUnits when OK is pressed. It starts unselected.
     */
    var isSelected = false

    init
    {
        setClickedEvent { toggleThis() }
    }

    /**
     * The flag and the style are always changed together here, so the button's colour matches what
     * OK will collect.
     */
    private fun toggleThis()
    {
        if (isSelected)
        {
            isSelected = false
            setStyle(Styles.textButtonStyles.getTextButtonStyleOp())
        } else
        {
            isSelected = true
            setStyle(Styles.textButtonStyles.getTextButtonStyleRedOp())
        }
    }
}
