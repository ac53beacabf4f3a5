/*
 * An open MsgBox subclass with no members of its own.
 */
package com.brarorio.pixelsoldiers.state.message.msgboxs

import com.brarorio.pixelsoldiers.state.message.MsgBox

open class MsgBoxCustomWithScrollPane : MsgBox()
