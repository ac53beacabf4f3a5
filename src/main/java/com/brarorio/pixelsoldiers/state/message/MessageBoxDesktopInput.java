package com.brarorio.pixelsoldiers.state.message;

import com.badlogic.gdx.Input.Keys;
import com.brarorio.pixelsoldiers.controls.GlobalInputDesktop;

/**
 * Desktop keys for the open message box: Enter presses OK (or Yes), Escape presses Cancel (or
 * No). It sits after the box's stage, so a focused text field takes these keys itself.
 */
class MessageBoxDesktopInput extends GlobalInputDesktop {
    private final MessageState messageState;

    MessageBoxDesktopInput(MessageState messageState) {
        this.messageState = messageState;
    }

    @Override
    public boolean keyDown(int keycode) {
        if (super.keyDown(keycode)) {
            return true;
        }

        MsgBox msgBox = messageState.msgBox;
        if (keycode == Keys.ENTER && isOkButtonShown(msgBox)) {
            msgBox.getOkAndCloseMsgEvent().triggered();
            return true;
        }
        // Like the debug skip in MessageState: a box with only OK closes through OK, every other
        // box through its cancel path. A custom table brings its own way to close.
        if (keycode == Keys.ESCAPE && msgBox.msgBoxType != MsgBox.TYPE_CUSTOM_TABLE) {
            if (msgBox.msgBoxType == MsgBox.TYPE_OK_ONLY) {
                msgBox.getOkAndCloseMsgEvent().triggered();
            } else {
                msgBox.getCancelAndCloseMsgEvent().triggered();
            }
            return true;
        }
        return false;
    }

    /**
     * A DLC box may show only its No button, and a custom table has no buttons of its own, so
     * Enter does nothing for them.
     */
    private boolean isOkButtonShown(MsgBox msgBox) {
        return msgBox.msgBoxType == MsgBox.TYPE_OK_ONLY
                || msgBox.msgBoxType == MsgBox.TYPE_OK_CANCEL
                || msgBox.msgBoxType == MsgBox.TYPE_INPUT_BOX
                || msgBox.msgBoxType == MsgBox.TYPE_YES_NO;
    }
}
