/*
 * An abstract OpButton with the given label; every subclass must implement disEvent.
 */
package com.brarorio.operational.ui.buttons

import com.brarorio.pixelsoldiers.state.message.EventJp

abstract class OpButtonNew(string: String, eventJp: EventJp) : OpButton(string)
{
    abstract fun disEvent()
}
