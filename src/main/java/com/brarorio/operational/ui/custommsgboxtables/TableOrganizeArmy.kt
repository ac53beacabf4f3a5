/*
 * Stacks the leader-info button above the leader list label.
 */
package com.brarorio.operational.ui.custommsgboxtables

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.ui.TableOp

internal class TableOrganizeArmy(val army: OpArmy) : TableOp()
{
    init
    {
        constructTable()
    }

    private fun constructTable()
    {
        // These defaults apply to every cell added after this call, giving both rows fill, expand
        // and 10-unit padding.
        defaults().fill().expand().pad(10f)
        addOp(ButtonChangeLeaderName(army), 300f, 50f)
        row()
        add(LeaderNameLabel(army))
    }
}
