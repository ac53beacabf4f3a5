/*
 * Creates a new leader from the army's country id and adds it to that army's leader component.
 */
package com.brarorio.operational.ui.custommsgboxtables

import com.brarorio.operational.armies.OpArmy
import com.brarorio.pixelsoldiers.leadership.Leader
import com.brarorio.pixelsoldiers.state.message.EventJp

internal class ButtonAddLeaderClicked(val army: OpArmy) : EventJp
{
    override fun triggered()
    {
        val leader = Leader(army.country.id)
        army.leaderComponent.addLeader(leader)
    }
}
