/*
 * Leader button whose click goes straight to the leader info box for the army's main leader, using
 * buildAndShow with an empty trailing lambda.
 */
package com.brarorio.operational.ui.armycontrolstable

import com.brarorio.operational.armies.OpArmy
import com.brarorio.operational.ui.buttons.OpButton
import com.brarorio.operational.ui.custommsgboxtables.TableArmyLeader
import com.brarorio.operational.world.OpWorld
import com.brarorio.pixelsoldiers.state.game.leaderInfo.LeaderInfoMsgBox
import com.brarorio.pixelsoldiers.state.message.MsgBox

class ButtonLeader(val world: OpWorld, val army: OpArmy) : OpButton("Leader") {

    init{
        setClickedEvent { eventGoStraightToLeaderInfo() }
    }

    private fun eventGoStraightToLeaderInfo(){
        LeaderInfoMsgBox().buildAndShow(army.leaderComponent.mainLeader){
        }
    }

    private fun eventOpenOrganizeMenu(){
        MsgBox.addStaticMessageBox(MsgBox(TableArmyLeader(army, world)))
    }
}
