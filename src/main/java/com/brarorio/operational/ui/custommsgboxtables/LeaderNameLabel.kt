/*
 * Centered label listing the army's leaders. The text is set once at construction and never
 * refreshed.
 */
package com.brarorio.operational.ui.custommsgboxtables

import com.badlogic.gdx.utils.Align
import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.ui.OpLabel

internal class LeaderNameLabel(army: OpArmy) : OpLabel()
{
    init
    {
        setText(army.leaderComponent.leadersListString)
        setAlignment(Align.center)
    }
}
