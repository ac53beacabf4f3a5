/*
 * Constructing an instance queues a static message box whose OK button later runs WithdrawOk for
 * the captured unit and game world.
 */
package com.brarorio.pixelsoldiers.level.zones.withdraw

import com.brarorio.pixelsoldiers.gameworld.GameWorld
import com.brarorio.pixelsoldiers.state.message.MsgBox
import com.brarorio.pixelsoldiers.unit.Unit

class WithdrawMsg(
    unit: Unit,
    gameWorld: GameWorld
    ) {

    init {
        val msgBox = MsgBox("Withdraw unit?")
        msgBox.setMsgBoxType(1)
        msgBox.setOkButtonEvent { WithdrawOk().okEvent(unit, gameWorld) }
        MsgBox.addStaticMessageBox(msgBox)
    }
}
