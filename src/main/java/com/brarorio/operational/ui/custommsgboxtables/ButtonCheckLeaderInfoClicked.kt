/*
 * Opens a LeaderInfoMsgBox for the army's main leader and passes an empty trailing callback.
 */
package com.brarorio.operational.ui.custommsgboxtables

import com.brarorio.operational.armies.OpArmy
import com.brarorio.pixelsoldiers.leadership.Leader
import com.brarorio.pixelsoldiers.state.game.leaderInfo.LeaderInfoMsgBox
import com.brarorio.pixelsoldiers.state.message.EventJp

internal class ButtonCheckLeaderInfoClicked(val army: OpArmy) : EventJp
{
    override fun triggered()
    {
        LeaderInfoMsgBox().buildAndShow(leader)
        {
        }
    }

    // Looked up on each access, so a click shows the main leader at that moment.
    private val leader: Leader
        private get() = army.leaderComponent.mainLeader
}
