/*
 * Names the two close modes a message box can use.
 */
package com.brarorio.pixelsoldiers.state.message

enum class MsgBoxCloseEvent {
    BUTTONS_ONLY, CLOSE_TOUCH_ANYWHERE
}
