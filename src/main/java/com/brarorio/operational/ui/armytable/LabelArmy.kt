package com.brarorio.operational.ui.armytable

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.ui.OpLabel

class LabelArmy(army: OpArmy?, garrison: OpArmy?) : OpLabel()
{
    //Shows the army and garrison info. It changes depending on if there's a garrison present.

    init {
        setText(getLabelText(army, garrison))
    }

    private fun getLabelText(army: OpArmy?, garrison: OpArmy?): String {
        var labelText = ""
        // Garrison text comes first. The blank line is added only when both are present, and both
        // null gives an empty label.
        if (garrison != null){
            labelText += garrison.armyAsText

            if (army != null){
                labelText += "\n\n"
            }
        }
        if (army != null){
            labelText += army.armyAsText
        }

        return labelText
    }
}
