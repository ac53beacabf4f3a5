/*
 * Shows message boxes one at a time and queues any that arrive while one is open.
 * checkForStaticMessageBoxes drains the boxes collected in MsgBox into this flow, but only once
 * the menu state has run at least once. endMessageBox exits the message state, resumes the current
 * and version-overlay states, and then opens the next queued box. Minimizing closes the active box
 * and puts it back on the static list so it is shown again later.
 */
package com.brarorio.pixelsoldiers.state.message

import com.brarorio.operational.post.SortingOffice
import com.brarorio.pixelsoldiers.state.StateManager
import com.brarorio.pixelsoldiers.state.menu.MenuState

class MsgBoxManager(private val stateManager: StateManager) {
    private val messageBoxQueue = ArrayList<MsgBox>()
    var messageBoxActive: Boolean = false

    init {
        addPostBox()
    }

    fun addPostBox() {
        SortingOffice.getInstance().addPostBox(MsgBoxManagerPostBox(this))
    }

    private fun createNewMessageBox(msgBox: MsgBox) {
        if (messageBoxActive) {
            messageBoxQueue.add(msgBox)
        } else {
            // The flag is set before entering the message state, so any box requested during enter
            // is queued and does not replace this one.
            messageBoxActive = true
            stateManager.messageState.setMsgBox(msgBox)
            stateManager.messageState.enter(stateManager.extraInfo)
            msgBox.setInputFocus(stateManager.messageState.stage)
        }
    }

    fun checkForStaticMessageBoxes() {
        if (!MenuState.isHasExecutedMenuStateAtLeastOnce) {
            return
        }
        MsgBox.convertAnyMsgBoxTextsToMsgBox()
        val messageBoxMessagesStatic = MsgBox.getMessageBoxMessagesStatic()!!
        if (!messageBoxMessagesStatic.isEmpty()) {
            val len = messageBoxMessagesStatic.size
            for (i in 0..<len) {
                val msgBox = messageBoxMessagesStatic.get(i)!!
                createNewMessageBox(msgBox)
            }
            messageBoxMessagesStatic.clear()
        }
    }

    fun endMessageBox() {
        messageBoxActive = false
        stateManager.messageState.exit()
        stateManager.curState.resumeFromMessageBox()
        stateManager.versionOverlayState.resumeFromMessageBox()
        if (!messageBoxQueue.isEmpty()) {
            createNewMessageBoxFromMessageQueue()
        }
    }

    private fun createNewMessageBoxFromMessageQueue() {
        createNewMessageBoxFromMessageQueue(messageBoxQueue)
    }

    private fun createNewMessageBoxFromMessageQueue(messageBoxMessages: ArrayList<MsgBox>) {
        // The head is shown and then removed, so queued boxes appear in the order they arrived.
        val msgBox = messageBoxMessages[0]
        createNewMessageBox(msgBox)
        messageBoxMessages.removeAt(0)
    }

    fun minMessageBox() {
        if (messageBoxActive) {
            val minimizedMsgBox = stateManager.messageState.msgBox
            endMessageBox()
            // It is re-added after endMessageBox, so a queued box takes the screen first and the
            // minimized one returns on the next static check.
            MsgBox.addStaticMessageBox(minimizedMsgBox)
        }
    }
}
