/*
 * Button labelled "Leader" that opens a LeaderInfoMsgBox for the army's first leader when clicked,
 * passing an empty trailing callback.
 */
package com.brarorio.operational.ui.armycontrolstable

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.ui.buttons.OpButton
import com.brarorio.operational.ui.custommsgboxtables.TableArmyLeader
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.state.game.leaderInfo.LeaderInfoMsgBox
import com.brarorio.pixelsoldiers.state.message.MsgBox

class ButtonOrganize(val world: OpWorld, val army: OpArmy) : OpButton("Leader") {

    init {
        setClickedEvent { eventGoStraightToLeaderInfo() }
    }

    private fun eventGoStraightToLeaderInfo() {
        val leaderInfoMsgBox = LeaderInfoMsgBox()

        // Only leaders[0] is shown, so the army must have at least one leader when the button is
        // clicked.
        leaderInfoMsgBox.buildAndShow(
            leader = army.leaderComponent.leaders[0],
        ) {}
    }

    /**
     * Wraps a TableArmyLeader for this army and world in a MsgBox and adds it as a static message
     * box.
     */
    private fun eventOpenOrganizeMenu() {
        MsgBox.addStaticMessageBox(MsgBox(TableArmyLeader(army, world)))
    }
}
