/*
 * Contract for objects that put up a message box on show.
 */
package com.brarorio.pixelsoldiers.state.message.msgboxs

interface MsgBoxes {
    fun show()
}
