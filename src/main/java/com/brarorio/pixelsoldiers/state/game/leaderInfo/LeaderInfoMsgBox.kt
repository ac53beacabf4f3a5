/*
 * Shows a leader's details in a message box whose second button opens a name editor. A non-empty
 * edit renames the leader and then fires the caller's event. buildAndShow builds the info box.
 * getShowEditLeaderNameEvent wraps the edit box's construction in an event, so that box is only
 * created when the button is pressed.
 */
package com.brarorio.pixelsoldiers.state.game.leaderInfo

import com.brarorio.operational.post.Posts
import com.brarorio.operational.post.SortingOffice
import com.brarorio.pixelsoldiers.leadership.Leader
import com.brarorio.pixelsoldiers.state.message.EventJp
import com.brarorio.pixelsoldiers.state.message.MsgBox
import com.brarorio.pixelsoldiers.xml.strings.Strings

class LeaderInfoMsgBox {

    val leaderInfoText = TableLeaderInfoText()

    fun buildAndShow(leader: Leader, eventToTriggerIfNameChanges: EventJp) {
        val leaderInfoMB = MsgBox()
        leaderInfoMB.setMsgBoxType(2)
        leaderInfoMB.setMessage(leaderInfoText.getLeaderInfoTextBig(leader))
        leaderInfoMB.setNoButtonText(Strings.Ok())
        leaderInfoMB.setOkButtonText(Strings.EditName())
        leaderInfoMB.setOkButtonEvent(getShowEditLeaderNameEvent(leader, eventToTriggerIfNameChanges))
        // A CloseMsgBox post is sent before the new box is added, so closing comes first and
        // showing second.
        SortingOffice.getInstance().sendPost(Posts.CloseMsgBox())
        MsgBox.addStaticMessageBox(leaderInfoMB)
    }

    private fun getShowEditLeaderNameEvent(
        leader: Leader,
        eventToTriggerIfNameChanges: EventJp
    ): EventJp {
        return EventJp {
            val editNameMB = MsgBox()
            editNameMB.setMsgBoxType(3)
            editNameMB.setMessage(Strings.EditName() + "...")
            editNameMB.setInputBoxTextFieldText(leader.name)
            editNameMB.setMaxInputBoxStringLength(30)
            editNameMB.setOkButtonEvent(EventJp {
                val newName = editNameMB.inputBoxText
                // Null or empty input leaves the name unchanged and does not fire the caller's
                // event. Input is capped at 30 characters by the setting above.
                if (newName != null && !newName.contentEquals("")) {
                    leader.changeName(newName)
                    eventToTriggerIfNameChanges.triggered()
                }
            })
            MsgBox.addStaticMessageBox(editNameMB)
        }
    }
}
